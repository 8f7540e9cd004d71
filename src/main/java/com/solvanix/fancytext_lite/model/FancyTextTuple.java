/*
 * Holds one fancy alphabet as replacement strings, plus a favourite flag, and rewrites plain text
 * in that style; Serializable so a tuple can be stored or passed whole.
 */
package com.solvanix.fancytext_lite.model;

import java.io.Serializable;

public class FancyTextTuple implements Serializable{

	private String[] letters;
	private boolean isFavourite;
	private static final long serialVersionUID = -2782679876283591128L;

	public FancyTextTuple(String[] letters) {
		this.letters = letters;
	}

	public FancyTextTuple(boolean isFavourite, String[] letters) {
		this.isFavourite = isFavourite;
		this.letters = letters;
	}

	public String[] getLetters() {
		return letters;
	}

	public boolean isFavourite() {
		return isFavourite;
	}

	public void setFavourite(boolean isFavourite) {
		this.isFavourite = isFavourite;
	}
	
	public String getFancyText(String string){
		
		char[] charArray=string.toCharArray();
		String fancyText="";
		for (int i = 0; i < charArray.length; i++) {
			
			// Upper and lower case share a slot, so 'A' and 'a' both use letters[0] and letters
			// needs 26 entries; "Hi!" becomes letters[7] + letters[8] + "!".
			if(charArray[i]>='a' && charArray[i]<='z'){
				fancyText = fancyText+letters[charArray[i]-'a'];
			}else if(charArray[i]>='A' && charArray[i]<='Z'){
				fancyText = fancyText+letters[charArray[i]-'A'];
			}else{
				fancyText=fancyText+charArray[i];
			}			
		}
		return fancyText;		
	}
}
