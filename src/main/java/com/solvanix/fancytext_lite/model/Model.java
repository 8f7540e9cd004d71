/*
 * Keeps one process-wide Model that getInstance loads lazily. It first tries to read a serialized
 * Model from the private file. On any failure, such as a first run or an unreadable file, it
 * builds a fresh one from the style resource with no favourites and a zero count. setFavorite and
 * incrementPlayCount change only the object in memory until commit writes the whole object back.
 */
package com.solvanix.fancytext_lite.model;

import android.content.Context;
import android.util.Log;

import com.solvanix.fancytext_lite.R;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The styles with their favourite flags and the play count, kept in the app's private storage by
 * commit. Without saved state the styles come from R.array.fancy_styles, one item per style with
 * the 26 letters separated by spaces.
 */
public class Model implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String FILE_NAME = "model";
	/**
	 * Once set, this is kept for the whole process, so later changes to the file are not read
	 * again.
	 */
	private static Model instance;

	private ArrayList<FancyTextTuple> fancyTextTuples = new ArrayList<FancyTextTuple>();
	private long playCount;

	public static Model getInstance(Context c) {
		if (instance == null) {
			try {
				ObjectInputStream in = new ObjectInputStream(c.openFileInput(FILE_NAME));
				instance = (Model) in.readObject();
				in.close();
			} catch (Exception e) {
				instance = new Model();
				for (String letters : c.getResources().getStringArray(R.array.fancy_styles)) {
					// split(" ") gives one string per letter. A resource item with other spacing
					// gives a different number of entries.
					instance.fancyTextTuples.add(new FancyTextTuple(letters.split(" ")));
				}
			}
		}
		return instance;
	}

	public static void commit(Context c) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(c.openFileOutput(FILE_NAME,
					Context.MODE_PRIVATE));
			// getInstance loads or builds a model if none exists yet. Either way, the object
			// written is the same one that callers have been changing.
			out.writeObject(getInstance(c));
			out.close();
		} catch (Exception e) {
			Log.e("Model", "could not save the state", e);
		}
	}

	public ArrayList<FancyTextTuple> getFancyTextTuples() {
		return fancyTextTuples;
	}

	/**
	 * Builds a new list on each call, in style order. The tuples in it are the model's own, so
	 * changing them changes the model.
	 */
	public ArrayList<FancyTextTuple> getFavouriteList() {
		ArrayList<FancyTextTuple> favourites = new ArrayList<FancyTextTuple>();
		for (FancyTextTuple tuple : fancyTextTuples) {
			if (tuple.isFavourite()) {
				favourites.add(tuple);
			}
		}
		return favourites;
	}

	/**
	 * index counts into the full style list, not into getFavouriteList. An index outside it throws
	 * IndexOutOfBoundsException.
	 */
	public void setFavorite(int index, boolean isFavourite) {
		fancyTextTuples.get(index).setFavourite(isFavourite);
	}

	public long incrementPlayCount() {
		// Pre-increment returns the new value, so the first call on a fresh model returns 1.
		return ++playCount;
	}
}
