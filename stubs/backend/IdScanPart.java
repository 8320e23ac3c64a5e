// Stand-in for the operator gateway's ID details sent on sign-up after a scan (me/id_details): kept by account, a
// guest's by session; an ID whose expiry has passed is refused.
package backend;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IdScanPart implements StandInBackend.Part {

    /** The ID details each customer sent (id_type, id_number, date_of_birth, eid_expiry, nationality), by e-mail or guest session. */
    public final Map<String, Map<String, String>> idDetails = new ConcurrentHashMap<>();

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (!call.is("POST", "me/id_details")) {
            return false;
        }
        Date expiry;
        try {
            expiry = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(call.body.getOrDefault("eid_expiry", ""));
        } catch (ParseException e) {
            call.error(400, -442, "The ID is not valid");
            return true;
        }
        if (expiry.before(new Date())) {
            call.error(400, -10018, "The ID has expired");
            return true;
        }
        idDetails.put(call.account != null ? call.account.email : String.valueOf(call.session), call.body);
        call.send(200, null);
        return true;
    }
}
