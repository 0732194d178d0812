/*
 * Robolectric tests that reach the about, web and connected screens by clicking through from the
 * main screen, and check the intents each screen starts and how its views react. The helpers
 * about() and connected() do what a user does: they start the main activity, click a control, then
 * take the next started intent from the shadow and open it with AppTest's open. The web test
 * drives its WebView clients directly with a fake request and progress values. The connected-page
 * tests idle the main looper so that work posted on start has run before any assertion.
 */
package com.sellanor.francevpnproxy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.francevpnproxy.activity.AboutActivity;
import com.sellanor.francevpnproxy.activity.ConnectedPage;
import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.activity.WebActivity;
import com.sellanor.francevpnproxy.view.ratingbar.EmojiRatingBar;

import app.rating.RatingStatus;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends AppTest {
    /**
     * Shared by the about test, which checks it as an intent extra, and the web test, which checks
     * it as the last loaded URL, so both name the same target.
     */
    static final String PRIVACY = "https://publisher.example/privacy_policy.html";

    /**
     * The started intent is read right after the click, so the about menu must start AboutActivity
     * synchronously; otherwise getNextStartedActivity returns null.
     */
    static AboutActivity about() throws InterruptedException {
        MainActivity main = startMain().get();
        main.binding.navigation.menuAbout.performClick();
        return open(shadowOf(main).getNextStartedActivity(), AboutActivity.class);
    }

    /**
     * Each call takes exactly one started intent off the shadow's queue. Two calls on the same
     * about screen therefore read the privacy intent and then the terms intent, not the same one
     * twice.
     */
    static Intent clicked(AboutActivity about, int id) {
        about.findViewById(id).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        return web;
    }

    /** The intent the main screen starts ConnectedPage with after the user's connect. */
    static Intent connected() throws InterruptedException {
        MainActivity main = startMain().get();
        main.binding.btnConnectVpn.performClick();
        // Runs the work the connect click posted to the main looper; without it the ConnectedPage
        // intent may not have been started yet and the loop below finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains started intents in order and skips any that are not ConnectedPage; an implicit
        // intent has no component, compares as null and is skipped too.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (ConnectedPage.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                // Once the match is found the queue must be empty, so a second ConnectedPage start
                // or any later start fails the test.
                assertNull("opened once", shadowOf(main).getNextStartedActivity());
                return i;
            }
        }
        // Reached only when the queue runs out without a ConnectedPage intent.
        throw new AssertionError("no ConnectedPage");
    }

    @Test
    public void aboutOpensPrivacyAndTermsPagesAndGoesBack() throws Exception {
        AboutActivity about = about();
        Intent web = clicked(about, R.id.tvPrivacy);
        assertEquals(PRIVACY, web.getStringExtra("url"));
        assertEquals("Privacy Policy", web.getStringExtra("title"));
        web = clicked(about, R.id.tvTerms);
        assertEquals("https://publisher.example/terms.html", web.getStringExtra("url"));
        assertEquals("Terms of Service", web.getStringExtra("title"));
        // The back arrow finishes the about screen rather than starting another activity;
        // isFinishing is the only effect checked.
        about.findViewById(R.id.ivBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void webPageLoadsUrlKeepsLinksShowsProgressAndGoesBack() throws Exception {
        // Opens the web screen from the intent the about screen really built, so the url and title
        // extras under test are the app's own.
        WebActivity web = open(clicked(about(), R.id.tvPrivacy), WebActivity.class);
        WebView view = web.binding.webView;
        assertEquals("Privacy Policy", web.binding.tvTitle.getText().toString());
        assertEquals(PRIVACY, shadowOf(view).getLastLoadedUrl());
        String link = "https://publisher.example/other.html";
        // A true return means the client handled the link itself, and the last loaded URL changing
        // to the link shows it is loaded in the same WebView.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request(link)));
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // Progress sequence: 40 shows the bar at 40, 100 hides it, and a later 10 shows it again,
        // so hiding at 100 does not keep the bar hidden for good.
        chrome.onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, web.binding.progressBar.getVisibility());
        assertEquals(40, web.binding.progressBar.getProgress());
        chrome.onProgressChanged(view, 100);
        assertEquals(View.GONE, web.binding.progressBar.getVisibility());
        chrome.onProgressChanged(view, 10);
        assertEquals(View.VISIBLE, web.binding.progressBar.getVisibility());
        web.binding.ivBack.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void connectedPageShowsNativeAdHidingMissingAssetsAndGoesBack() throws Exception {
        ConnectedPage page = open(connected(), ConnectedPage.class);
        // Idles again so the work the page posts when it starts has filled the ad container before
        // it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.binding.adContainer.getChildCount());
        NativeAdView ad = (NativeAdView) page.binding.adContainer.getChildAt(0);
        assertNotNull(ad.getNativeAd());
        // The loaded ad lacks all of these assets, so each view must be GONE rather than left
        // empty. A null view here would throw instead of failing the assert.
        for (View v : new View[] {ad.getBodyView(), ad.getCallToActionView(), ad.getIconView(), ad.getPriceView(),
                ad.getStoreView(), ad.getStarRatingView(), ad.getAdvertiserView()}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        page.binding.ivBack.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void emojiRatingHighlightsUpToTappedThanksOrOpensStore() throws Exception {
        // One intent is reused, but a fresh ConnectedPage is opened on every pass so taps from
        // earlier passes cannot carry over.
        Intent intent = connected();
        for (int i = 0; i < 5; i++) {
            ConnectedPage page = open(intent, ConnectedPage.class);
            EmojiRatingBar bar = page.binding.ratingBar;
            View[] emojis = {bar.ivAwful, bar.ivBad, bar.ivOkay, bar.ivGood, bar.ivGreat};
            LinearLayout[] buttons = {bar.btnAwful, bar.btnBad, bar.btnOkay, bar.btnGood, bar.btnGreat};
            // Clears toast history so getTextOfLatestToast reflects only this pass's tap.
            ShadowToast.reset();
            buttons[i].performClick();
            // Index 0 of RatingStatus is skipped: tapping button i (0 for awful through 4 for
            // great) expects the constant at i+1, e.g. okay (i=2) expects values()[3].
            assertEquals(RatingStatus.values()[i + 1], bar.currentRateStatus);
            for (int j = 0; j < 5; j++) {
                // The tapped button and every button before it are highlighted, later ones are
                // not. For i=2, positions 0 to 2 are selected and 3 and 4 are not; the next line
                // requires each emoji to match its button.
                assertEquals(i + "/" + j, j <= i, emojis[j].isSelected() && buttons[j].isSelected());
                assertFalse(emojis[j].isSelected() != buttons[j].isSelected());
            }
            Intent store = shadowOf(page).getNextStartedActivity();
            // Ratings one to four show the thanks toast and start nothing; only the top rating
            // (i=4) opens the store listing for the app's own package.
            if (i < 4) {
                assertEquals("Thanks you, for rating!", ShadowToast.getTextOfLatestToast());
                assertNull(store);
            } else {
                assertEquals(Uri.parse("market://details?id=" + page.getPackageName()), store.getData());
                // A lower rating after great takes the highlight off every emoji above it.
                bar.btnAwful.performClick();
                assertTrue(bar.ivAwful.isSelected());
                for (int j = 1; j < 5; j++) {
                    assertFalse(emojis[j].isSelected() || buttons[j].isSelected());
                }
            }
        }
    }

    /**
     * Minimal main-frame GET with a user gesture, no redirect and no headers, enough for the
     * request-taking shouldOverrideUrlLoading overload; only the URL varies.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
