/*
 * Reports the clicked view and its position in the file browser list.
 */
package listeners;

import android.view.View;

/**
 * Click on a row of the file browser.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
