/*
 * Drives the app through Robolectric. Each test starts MainActivity after clearing Model's cached
 * instance, acts on rows, the drawer and dialogs, and then checks the results through the model,
 * the clipboard, toasts, started intents and log lines. Analytics hits are read back from the log
 * entries tagged Tracker, so hit checks are substring matches on those lines. Clicks that post
 * work are followed by idling the main looper, so fragment commits, ad callbacks and dialogs have
 * run before the assertions.
 */
package com.solvanix.fancytext_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvanix.fancytext_lite.model.Model;
import com.solvanix.fancytext_lite.utils.AppPromptDialog;
import com.solvanix.fancytext_lite.utils.GAHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The app's jobs, each through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
	private MainActivity activity;

	/** A restart of the app: the model is read again from storage. */
	@Before
	public void startApp() throws Exception {
		// Clearing the private static field makes the next getInstance read storage again. Without
		// this, the restart in playCountAndFavouritesSurviveARestart would reuse the in-memory
		// model and prove nothing.
		Field model = Model.class.getDeclaredField("instance");
		model.setAccessible(true);
		model.set(null, null);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the posted work, such as the fragment commit from showList and the ad load
		// callbacks.
		ShadowLooper.idleMainLooper();
	}

	private ListView list() {
		return (ListView) activity.findViewById(R.id.listView);
	}

	private View row(int position) {
		// Builds a new row from the adapter with no view to recycle, so it reflects the current
		// data even for rows that are not laid out on screen.
		return list().getAdapter().getView(position, null, list());
	}

	private String rowText(int position) {
		return ((TextView) row(position).findViewById(R.id.text)).getText().toString();
	}

	private void tapRow(int position) {
		// Passes the position as the id too.
		list().performItemClick(row(position), position, position);
	}

	private void click(int position, int buttonId) {
		row(position).findViewById(buttonId).performClick();
		ShadowLooper.idleMainLooper();
	}

	private void clickDialogButton(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	private long playCount() {
		// Reads the count by incrementing it, so it also changes the model. Call it once, at the
		// end of a test. After one tap the increment returns 2, and this gives 1.
		return Model.getInstance(activity).incrementPlayCount() - 1;
	}

	private String hits() {
		StringBuilder hits = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
			hits.append(item.msg).append('\n');
		}
		return hits.toString();
	}

	private ListView openDrawer() {
		// The home item toggles the drawer, so this only opens it while it is gone. The assertion
		// fails if it was already showing.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		ListView drawer = (ListView) activity.findViewById(R.id.drawer);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		ShadowLooper.idleMainLooper();
		return drawer;
	}

	private void pick(ListView drawer, int position) {
		// Uses the visible child at that index as the clicked view. That matches the position only
		// while the drawer is not scrolled.
		drawer.performItemClick(drawer.getChildAt(position), position, position);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startShowsEveryStyleWithTheAppNameAndBuildsTheDrawer() {
		int styles = activity.getResources().getStringArray(R.array.fancy_styles).length;
		// Later tests use rows up to 5, so fewer styles would break them.
		assertTrue(styles >= 8);
		assertEquals(styles, list().getAdapter().getCount());
		assertEquals("ⓕⓐⓝⓒⓨ ⓣⓔⓧⓣ", rowText(0));
		assertEquals(3, ((ListView) activity.findViewById(R.id.drawer)).getAdapter().getCount());
	}

	@Test
	public void typingRendersTheTextInEveryStyle() {
		((EditText) activity.findViewById(R.id.editText)).setText("Hello");
		assertEquals("ⓗⓔⓛⓛⓞ", rowText(0));
		assertEquals("𝐡𝐞𝐥𝐥𝐨", rowText(2));
		// Compares each row with the model's own rendering, so this loop holds for any style
		// resource.
		for (int i = 0; i < list().getAdapter().getCount(); i++) {
			assertEquals(Model.getInstance(activity).getFancyTextTuples().get(i)
					.getFancyText("Hello"), rowText(i));
		}
	}

	@Test
	public void tapCopiesTheRowWithAToastAndCountsAPlay() {
		tapRow(1);
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals(rowText(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Text Copied to Clipboard"));
		// One tap is expected to count exactly one play.
		assertEquals(1, playCount());
	}

	@Test
	public void shareOnRowFourSendsAnEventAndTheChooser() {
		click(4, R.id.share);
		// The event's action carries the row position, 4.
		assertTrue(hits().contains("category=Share, action=4"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(rowText(4), send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(1, playCount());
	}

	@Test
	public void favouriteInTheLiteEditionOffersThePaidApp() {
		click(0, R.id.favourite);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("You can set favourite"));
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		// In this build the positive button opens the page of the paid package, and no favourite
		// is set.
		assertEquals(STORE_PAGE + "com.solvanix.fancytext",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(Model.getInstance(activity).getFavouriteList().isEmpty());

		click(0, R.id.favourite);
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// getNextStartedActivity consumes the queue. The store intent was already taken at the
		// first check, so null here means the negative button started nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareOrFavouriteFromRowFiveShowsTheRestrictedDialog() {
		click(5, R.id.share);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		click(5, R.id.favourite);
		// One dialog comes from share and one from favourite.
		assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
		assertEquals("Restricted Feature", shadowOf(ShadowAlertDialog.getLatestAlertDialog())
				.getTitle().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Once the AdMob lines are removed, nothing is left, so the restricted actions sent no
		// hits of their own.
		assertEquals("", hits().replaceAll(".*AdMob.*\n", ""));
		// Restricted actions do not count a play.
		assertEquals(0, playCount());
	}

	@Test
	public void fifthPlayAsksForAReviewAndABadOneForASuggestion() {
		// Four plays beforehand make the tap below the fifth, a count at which RulesTest expects a
		// review. The negative button is the review dialog's Bad.
		for (int i = 0; i < 4; i++) {
			Model.getInstance(activity).incrementPlayCount();
		}
		tapRow(0);
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(hits().contains("category=Review, action=Bad"));
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt instanceof AppPromptDialog);
		((EditText) prompt.findViewById(R.id.edittext)).setText("More styles");
		prompt.findViewById(R.id.ok).performClick();
		assertTrue(hits().contains("category=Suggestion, action=More styles"));
		assertFalse(prompt.isShowing());
	}

	@Test
	public void drawerSwapsTheListAndItsPlusOneRowSendsAView() {
		// The favourite is set on the model before the drawer pick, so the new favourite fragment
		// lists it.
		Model.getInstance(activity).setFavorite(2, true);
		String favourite = rowText(2);
		ListView drawer = openDrawer();
		pick(drawer, 1);
		assertEquals(View.GONE, drawer.getVisibility());
		// Exactly one favourite was set, so one row is expected.
		assertEquals(1, list().getAdapter().getCount());
		assertEquals(favourite, rowText(0));

		// Child 2 is the third drawer entry, the one holding the +1 button.
		openDrawer().getChildAt(2).findViewById(R.id.plus_one_button).performClick();
		assertTrue(hits().contains("screen=PlusOneButton {type=screenview}"));
		pick(drawer, 0);
		// Ties the test to a style resource of exactly 10 items.
		assertEquals(10, list().getAdapter().getCount());
	}

	@Test
	public void emptyFavouritesListShowsItsEmptyText() {
		ListView drawer = openDrawer();
		pick(drawer, 1);
		TextView empty = (TextView) activity.findViewById(android.R.id.empty);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(activity.getString(R.string.empty_list_favourite), empty.getText().toString());
	}

	@Test
	public void playCountAndFavouritesSurviveARestart() throws Exception {
		tapRow(0);
		Model.getInstance(activity).setFavorite(3, true);
		Model.commit(activity);
		// The tap counted 1 play and commit wrote it to storage. After the restart, playCount
		// reading 1 shows the count came back from the file.
		startApp();
		assertEquals(1, Model.getInstance(activity).getFavouriteList().size());
		assertTrue(Model.getInstance(activity).getFancyTextTuples().get(3).isFavourite());
		assertEquals(1, playCount());
	}

	@Test
	public void everyGAHelperCallIsOneHitOnTheConfiguredTracker() {
		int before = ShadowLog.getLogsForTag("Tracker").size();
		GAHelper.sendView(activity, "Home");
		GAHelper.sendEvent(activity, "Cat", "Act", "Lab");
		// Each helper call is expected to log exactly one line.
		assertEquals(before + 2, ShadowLog.getLogsForTag("Tracker").size());
		assertTrue(hits().endsWith("tid=UA-00000000-1 screen=Home {type=screenview}\n"
				+ "tid=UA-00000000-1 screen=Home {type=event, category=Cat, action=Act, label=Lab}\n"));
	}

	@Test
	public void adsReportLoadsAndTheInterstitialOpensOnEveryThirdTapFromZero() {
		assertTrue(hits().contains("category=AdMob-Loaded, action=banner_home"));
		assertTrue(hits().contains("category=AdMob-Loaded, action=interstitial_home_back"));
		String opened = "";
		for (int i = 0; i < 7; i++) {
			tapRow(0);
			ShadowLooper.idleMainLooper();
			// Counts all AdMob-Opened occurrences in the log so far. split with -1 keeps trailing
			// empty parts, so the number of occurrences is the part count minus one.
			opened += hits().split("AdMob-Opened", -1).length - 1;
		}
		// Traced per tap: the counts are 0, 0, 0, then 1 after the fourth tap, and 2 after the
		// seventh.
		assertEquals("0001112", opened);
		// Seven taps are expected to leave a count of 5, not 7.
		assertEquals(5, playCount());
	}

	@Test
	public void promptCancelWithoutAListenerClosesAndANullTitleIsHidden() {
		// No title and no listeners are given. The title view is expected to be gone, and cancel
		// still closes the dialog.
		AppPromptDialog prompt = new AppPromptDialog.Builder(activity).show();
		assertEquals(View.GONE, prompt.findViewById(R.id.title).getVisibility());
		prompt.findViewById(R.id.cancel).performClick();
		assertFalse(prompt.isShowing());
	}
}
