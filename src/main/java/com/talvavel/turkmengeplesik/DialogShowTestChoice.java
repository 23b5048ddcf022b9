package com.talvavel.turkmengeplesik;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;

/**
 * Builds and shows, as soon as it is constructed, the choice for one section: learn its phrases,
 * the first test or the second test. Each opens its activity with the section's title and number.
 */
public class DialogShowTestChoice {

    public DialogShowTestChoice(Context context, String title, int sectionNo) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_choice);
        Class<?>[] activities = {ActivityLearnPhrase.class, ActivityPhraseFirstTest.class, ActivityPhraseSecondTest.class};
        int[] choices = {R.id.choice_dialog_learn, R.id.choice_dialog_test_1, R.id.choice_dialog_test_2};
        for (int i = 0; i < choices.length; i++) {
            Intent intent = new Intent(context, activities[i]);
            intent.putExtra("title_text", title);
            intent.putExtra("title_no", sectionNo);
            dialog.findViewById(choices[i]).setOnClickListener(v -> {
                dialog.dismiss();
                context.startActivity(intent);
            });
        }
        dialog.findViewById(R.id.choice_dialog_close_image).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
