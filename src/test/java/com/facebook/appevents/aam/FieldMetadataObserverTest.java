/*
 * Checks which text FieldMetadataObserver records while it tracks an activity and focus moves
 * between EditTexts. Two rules are loaded: r2 for email-like fields and r3 for contact fields.
 * Fields match by their hint or by a label beside them. The test expects the stored user data to
 * hold only the SHA-256 hashes of the two addresses taken under r2. Texts that r3 should skip, and
 * text typed after stopTracking, must leave no trace.
 */
package com.facebook.appevents.aam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldMetadataObserverTest {

    private Executor executor;

    @After
    public void restoreExecutor() {
        // FacebookSdk keeps its executor statically, so without this the synchronous executor
        // would stay in place for later tests.
        FacebookSdk.setExecutor(executor);
    }

    private static EditText field(LinearLayout group, String hint) {
        EditText field = new EditText(group.getContext());
        field.setHint(hint);
        group.addView(field);
        return field;
    }

    @Test
    public void focusedFieldsMatchingARuleAreRecorded() throws Exception {
        executor = FacebookSdk.getExecutor();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The app id is set first because sdkInitialize needs one.
        FacebookSdk.setApplicationId("2222");
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        // UserDataStore writes through this executor; run it at once. The SDK keeps the context of
        // its first initialisation, so its preferences are read through that context.
        FacebookSdk.setExecutor(Runnable::run);
        // In each rule, k lists keywords for the field's hint or label and v is the pattern its
        // text must match. r2 takes text with exactly one '@', while r3 takes any text.
        MetadataRule.updateRules(
                "{\"r2\":{\"k\":\"email,e-mail\",\"v\":\"^[^@]+@[^@]+$\"},\"r3\":{\"k\":\"contact\",\"v\":\"^.*$\"}}");

        LinearLayout root = new LinearLayout(activity);
        LinearLayout fields = new LinearLayout(activity);
        // The unhinted field can match r2 only through the "E-mail" TextView that shares its
        // parent.
        LinearLayout labelled = new LinearLayout(activity);
        root.addView(fields);
        root.addView(labelled);
        EditText mail = field(fields, "Email");
        EditText contact = field(fields, "Contact");
        TextView label = new TextView(activity);
        label.setText("E-mail");
        labelled.addView(label);
        EditText unhinted = field(labelled, null);
        activity.setContentView(root);
        FieldMetadataObserver.startTracking(activity);

        mail.setText("a@b.com");
        mail.requestFocus();
        // r3 would take each of these: a repeated text, a blank one, one over 100 characters.
        contact.setText("a@b.com");
        contact.requestFocus();
        contact.setText("  ");
        mail.requestFocus();
        contact.setText(new String(new char[101]).replace('\0', 'x'));
        contact.requestFocus();
        unhinted.setText("c@d.com");
        unhinted.requestFocus();
        FieldMetadataObserver.stopTracking(activity);
        mail.setText("e@f.com");
        mail.requestFocus();

        String stored = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                .getString("com.facebook.appevents.UserDataStore.internalUserData", null);
        // Only r2 is expected, holding both hashes joined by a comma in the order recorded. r3 is
        // absent because every contact text was of a kind it skips.
        JSONObject expected = new JSONObject().put("r2",
                Utility.sha256hash("a@b.com") + "," + Utility.sha256hash("c@d.com"));
        assertEquals(expected.toString(), new JSONObject(stored).toString());
    }
}
