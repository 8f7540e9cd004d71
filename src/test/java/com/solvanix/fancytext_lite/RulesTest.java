/*
 * Checks two rules without a running activity: how a style maps characters, and at which play
 * counts a review is asked.
 */
package com.solvanix.fancytext_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvanix.fancytext_lite.model.FancyTextTuple;
import com.solvanix.fancytext_lite.utils.AppUtil;

import org.junit.Test;

public class RulesTest {

	@Test
	public void upperAndLowerCaseShareASlotAndOtherCharactersPassThrough() {
		String[] letters = new String[26];
		for (int i = 0; i < 26; i++) {
			letters[i] = "<" + (char) ('a' + i) + ">";
		}
		// For "aZm", the slots 0, 25 and 12 give <a><z><m>. The space, 9 and ! come through
		// unchanged.
		assertEquals("<a><z><m> 9!", new FancyTextTuple(letters).getFancyText("aZm 9!"));
	}

	@Test
	public void reviewIsAskedAtFiveSevenAndMultiplesOfTen() {
		assertTrue(AppUtil.isValidCountForReview(5));
		assertTrue(AppUtil.isValidCountForReview(7));
		assertTrue(AppUtil.isValidCountForReview(30));
		// Six lies between the two fixed counts and is no multiple of ten.
		assertFalse(AppUtil.isValidCountForReview(6));
	}
}
