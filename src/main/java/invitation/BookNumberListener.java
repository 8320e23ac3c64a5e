package invitation;

import android.view.View;

import com.dalnevan.uae.model.MobileNumberWithVanity;

/**
 * Hears a tap on a bookable number's row: its position, the number and the row's view.
 */
public interface BookNumberListener {
    void onBookNumber(int adapterPosition, MobileNumberWithVanity number, View view);
}
