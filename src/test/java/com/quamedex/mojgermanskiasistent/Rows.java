package com.quamedex.mojgermanskiasistent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reaches a screen's list rows as a user's scroll and tap would. */
final class Rows {

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row and returns the class name of the screen that it starts. */
    static String tap(Activity activity, int listId, int position) {
        row(activity, listId, position).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }
}
