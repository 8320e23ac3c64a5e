// Stand-in for the operator gateway's paths of the ministry's digital onboarding (me/moi/*, and the signature it ends
// with): the authorization each customer (a guest by session) is issued, with its token, the document reader's and the
// liveness SDK's configuration and the SDK's temporary key (no licence: both SDKs still check their own); the liveness
// requests sent with that token, which pass unless the operator finds the face not matching (-609); the face onboarding,
// whose customer summary is the document sent; the verification details and the signature, kept by customer.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MoiPart implements StandInBackend.Part {

    /** The authorization token issued to each customer, by e-mail or guest session. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The liveness requests (the SDK's request text) of faces the operator finds not matching the document. */
    public final Set<String> mismatchingFaces = ConcurrentHashMap.newKeySet();
    /** The liveness request each customer's face passed with. */
    public final Map<String, String> liveness = new ConcurrentHashMap<>();
    /** The face onboarding each customer sent (the document's fields), the verification details, and the signature. */
    public final Map<String, Map<String, String>> onboardings = new ConcurrentHashMap<>();
    public final Map<String, Map<String, String>> verifiedDetails = new ConcurrentHashMap<>();
    public final Map<String, String> signatures = new ConcurrentHashMap<>();

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        String customer = call.account != null ? call.account.email : String.valueOf(call.session);
        if (call.is("GET", "me/moi/authorization")) {
            String token = "MOI-" + Math.abs(customer.hashCode()) + "-" + System.nanoTime();
            tokens.put(customer, token);
            call.send(200, authorization(token));
        } else if (call.is("POST", "me/moi/(liveness|face_onboarding)") && !call.body.getOrDefault("token", "").equals(tokens.get(customer))) {
            call.error(401, -606, "The authorization has expired");
        } else if (call.is("POST", "me/moi/liveness")) {
            String request = call.body.get("value");
            if (mismatchingFaces.contains(request)) {
                call.error(400, -609, "The face does not match the document");
                return true;
            }
            liveness.put(customer, request);
            String hash = Base64.getEncoder().encodeToString(Integer.toHexString(request.hashCode()).getBytes(StandardCharsets.UTF_8));
            JsonObject data = new JsonObject();
            data.addProperty("status", "PASSED");
            data.addProperty("requestId", "REQ-" + System.nanoTime());
            data.add("hashData", new JsonObject());
            data.getAsJsonObject("hashData").addProperty("image", hash);
            JsonObject result = new JsonObject();
            result.addProperty("Data", data.toString());
            result.addProperty("faceHash", hash);
            JsonObject answer = new JsonObject();
            answer.add("livencess", result);
            call.send(200, answer);
        } else if (call.is("POST", "me/moi/face_onboarding")) {
            onboardings.put(customer, call.body);
            call.send(200, onboarding(call.body));
        } else if (call.is("POST", "me/moi/verification_details")) {
            verifiedDetails.put(customer, call.body);
            call.send(200, null);
        } else if (call.is("POST", "me/save_signature") && "5".equals(call.body.get("operation")) && onboardings.containsKey(customer)) {
            // The activation's signature (operation 5) of a customer onboarded here.
            signatures.put(customer, call.body.get("document"));
            call.send(200, null);
        } else {
            return false;
        }
        return true;
    }

    private static JsonObject authorization(String token) {
        JsonObject configuration = new JsonObject();
        configuration.addProperty("data", "{}");
        JsonObject key = new JsonObject();
        key.addProperty("code", Math.abs(token.hashCode()));
        key.addProperty("expiry", "2099-12-31T00:00:00");
        key.addProperty("value", Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)));
        JsonObject data = new JsonObject();
        data.addProperty("errors", "");
        data.addProperty("refreshToken", "");
        data.addProperty("token", token);
        JsonObject login = new JsonObject();
        login.add("data", data);
        login.add("errors", new com.google.gson.JsonArray());
        login.addProperty("succeeded", true);
        JsonObject authorization = new JsonObject();
        authorization.add("configurationResponse", configuration);
        authorization.add("getTemporaryKeyResponse", key);
        authorization.add("loginResponse", login);
        JsonObject answer = new JsonObject();
        answer.add("authorization", authorization);
        return answer;
    }

    /** The ministry's answer: the customer as the document sent names them. */
    private static JsonObject onboarding(Map<String, String> document) {
        JsonObject summary = new JsonObject();
        summary.addProperty("FirstName", document.get("primary_identifier"));
        summary.addProperty("Surname", document.get("secondary_identifier"));
        summary.addProperty("IdNumber", document.getOrDefault("document_number", document.get("registrant_number")));
        summary.addProperty("BirthDate", document.get("birth_date"));
        summary.addProperty("IdExpiryDate", document.get("expiry_date"));
        summary.addProperty("IdIssueDate", document.getOrDefault("document_issue_date", ""));
        summary.addProperty("GenderId", "M".equals(document.get("gender")) ? 1 : 2);
        summary.addProperty("NationalityCode", document.get("document_nationality"));
        for (String country : Locale.getISOCountries()) {
            Locale place = new Locale("", country);
            if (place.getISO3Country().equals(document.get("document_nationality"))) {
                summary.addProperty("NationalityName", place.getDisplayCountry(Locale.ENGLISH));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("message", "Success");
        JsonObject details = new JsonObject();
        details.addProperty("IntermediaryTransactionId", "EFR-" + System.nanoTime());
        details.add("Result", result);
        details.addProperty("SubscriberId", Math.abs(document.hashCode() % 100000));
        details.add("CustomerSummary", summary);
        JsonObject response = new JsonObject();
        response.add("faceOnboardingResponse", details);
        response.addProperty("moiReferenceID", "MOI-REF-" + System.nanoTime());
        JsonObject answer = new JsonObject();
        answer.add("face_onboarding_response", response);
        return answer;
    }
}
