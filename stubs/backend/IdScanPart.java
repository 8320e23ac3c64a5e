// Stand-in for the operator gateway's ID details sent on sign-up after a scan (me/id_details), or with the details
// read from the ID's chip and the customer's signature (me/ocr, answering the review it needs): kept by account, a
// guest's by session; an ID whose expiry has passed is refused.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IdScanPart implements StandInBackend.Part {

    /** The ID details each customer sent (id_type, id_number or eid_number, date_of_birth, eid_expiry, nationality, ...), by e-mail or guest session. */
    public final Map<String, Map<String, String>> idDetails = new ConcurrentHashMap<>();

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        boolean ocr = call.is("POST", "me/ocr");
        if (!ocr && !call.is("POST", "me/id_details")) {
            return false;
        }
        Date expiry;
        try {
            // The sign-up's scan sends the date and time, the instalments' scan the ISO date.
            String date = call.body.getOrDefault("eid_expiry", "");
            expiry = new SimpleDateFormat(date.matches("\\d{4}-\\d\\d-\\d\\d") ? "yyyy-MM-dd" : "dd-MM-yyyy HH:mm:ss", Locale.US).parse(date);
        } catch (ParseException e) {
            call.error(400, -400, "The ID's expiry date is not valid");
            return true;
        }
        if (expiry.before(new Date())) {
            // The app shows its expired-ID screen for this code.
            call.error(400, ocr ? -10018 : -424, "The ID has expired");
            return true;
        }
        idDetails.put(call.account != null ? call.account.email : String.valueOf(call.session), call.body);
        if (ocr) {
            // No manual review: the details read from the chip match the scanned ID.
            JsonObject review = new JsonObject();
            review.addProperty("review_type", 0);
            call.send(200, review);
        } else {
            call.send(200, null);
        }
        return true;
    }
}
