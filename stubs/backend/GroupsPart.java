// Stand-in for the operator's family and friends groups paths (part of the REST gateway stand-in).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Groups of family lines (type 1): an owner starts one by activating the groups service, invites numbers on the
 * network, renames it, removes members and ends it. Each account's groups are kept by its e-mail; an account also
 * sees, as a member, the groups one of its numbers belongs to.
 */
public final class GroupsPart implements StandInBackend.Part {

    /** The groups service as groups/summary offers it (service_details); a price of 0 is a free trial. */
    public final JsonObject service = JsonParser.parseString("{ID: 700, Name: 'Groups', Validity: 30,"
            + " PriceDetails: {OriginalPrice: 0, OriginalPriceVATExc: 0, Price: 0, PriceVATExc: 0, VATPercentage: 0.05}}").getAsJsonObject();
    /** How many members a group may have (group_type_config's MembersLimit). */
    public int membersLimit = 5;
    /** Numbers on the network that can be invited (groups/invitations/check_eligibility). */
    public final java.util.Set<String> invitable = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonArray> groups = new ConcurrentHashMap<>();
    private final Map<Integer, JsonArray> invitations = new ConcurrentHashMap<>();
    private int nextId = 1;

    /** The groups of the account with this e-mail, each {GroupId, Name, Members, StatusId, StatusReasonId, RenewalDate}. */
    public JsonArray groups(String email) {
        return groups.computeIfAbsent(email, k -> new JsonArray());
    }

    /** The invitations sent for a group, each {Code, MSISDN, Name, StatusId, ExpiryDate, LastStatusDate, URL}. */
    public JsonArray invitations(int groupId) {
        return invitations.computeIfAbsent(groupId, k -> new JsonArray());
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        StandInBackend.Account account = call.account;
        if (call.is("GET", "groups/summary")) {
            call.send(200, summary(account));
        } else if (call.is("GET", "groups")) {
            JsonObject details = new JsonObject();
            details.add("group_type_config", JsonParser.parseString("{MembersLimit: " + membersLimit + ", V2VAddingLimit: 0, V2VMembersLimit: 0}"));
            details.add("groups", visible(account));
            call.send(200, details);
        } else if (call.is("GET", "groups/members")) {
            call.send(200, members(account, call.query.get("group_type")));
        } else if (call.is("POST", "payments/pay_for_services") && service.get("ID").getAsString().equals(call.body.get("plan_ids"))) {
            activate(call);
        } else if (call.is("GET", "groups/invitations/check_eligibility")) {
            JsonObject eligibility = new JsonObject();
            eligibility.addProperty("response_code", eligibility(account, call.query.get("number")));
            call.send(200, eligibility);
        } else if (call.is("POST", "groups/invitations")) {
            invite(call);
        } else if (call.is("GET", "groups/invitations")) {
            JsonObject sent = new JsonObject();
            sent.add("invitations", invitations(Integer.parseInt(call.query.get("group_id"))));
            call.send(200, sent);
        } else if (call.is("POST", "groups/rename")) {
            JsonObject group = owned(call, call.body.get("group_id"));
            if (group != null) {
                group.addProperty("Name", call.body.get("name"));
                call.send(200, null);
            }
        } else if (call.is("POST", "groups/remove_user")) {
            removeMember(call);
        } else if (call.is("DELETE", "groups/terminate")) {
            JsonObject group = owned(call, call.query.get("group_id"));
            if (group != null) {
                // Ended at renewal: the group stays until then, marked as scheduled for termination (3).
                group.addProperty("StatusReasonId", "3");
                call.send(200, null);
            }
        } else if (call.is("POST", "groups/cancel_termination")) {
            JsonObject group = owned(call, call.body.get("group_id"));
            if (group != null) {
                group.remove("StatusReasonId");
                call.send(200, null);
            }
        } else {
            return false;
        }
        return true;
    }

    private JsonObject summary(StandInBackend.Account account) {
        JsonArray summaries = new JsonArray();
        for (JsonElement entry : visible(account)) {
            JsonObject group = entry.getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.add("GroupId", group.get("GroupId"));
            summary.addProperty("MemberType", groups(account.email).contains(group) ? "Owner" : "Member");
            summary.add("StatusId", group.get("StatusId"));
            summary.add("StatusReasonId", group.get("StatusReasonId"));
            summaries.add(summary);
        }
        JsonObject details = new JsonObject();
        details.add("groups_summary", summaries);
        details.addProperty("is_eligible", summaries.size() == 0);
        details.add("member_type_configs", JsonParser.parseString("[{Limit: 1, MemberType: 'Owner'}, {Limit: 3, MemberType: 'Member'}]"));
        details.add("service_details", service);
        return details;
    }

    /** The account's own groups, then other accounts' groups one of its numbers is a member (not owner) of. */
    private JsonArray visible(StandInBackend.Account account) {
        JsonArray visible = new JsonArray();
        visible.addAll(groups(account.email));
        for (JsonArray held : groups.values()) {
            if (held == groups(account.email)) continue;
            for (JsonElement group : held) {
                for (JsonElement member : group.getAsJsonObject().getAsJsonArray("Members")) {
                    if ("Member".equals(member.getAsJsonObject().get("MemberType").getAsString())
                            && SimPart.line(account, member.getAsJsonObject().get("MSISDN").getAsString()) != null) {
                        visible.add(group);
                    }
                }
            }
        }
        return visible;
    }

    /** groups/members: the other members of the account's groups of this type (only family ones, 1, are held), as contacts to share with. */
    private JsonObject members(StandInBackend.Account account, String type) {
        JsonArray contacts = new JsonArray();
        for (JsonElement group : "1".equals(type) ? groups(account.email) : new JsonArray()) {
            for (JsonElement member : group.getAsJsonObject().getAsJsonArray("Members")) {
                if (!"Owner".equals(member.getAsJsonObject().get("MemberType").getAsString())) {
                    JsonObject contact = new JsonObject();
                    contact.add("MSISDN", member.getAsJsonObject().get("MSISDN"));
                    contact.add("Name", member.getAsJsonObject().get("Name"));
                    contacts.add(contact);
                }
            }
        }
        JsonObject members = new JsonObject();
        members.add("members", contacts);
        return members;
    }

    /** Activating the groups service (its price from the wallet) starts the account's group, its line the owner. */
    private void activate(StandInBackend.Call call) throws IOException {
        StandInBackend.Account account = call.account;
        if (groups(account.email).size() > 0) {
            call.error(409, -409, "You already have a group");
            return;
        }
        float price = service.getAsJsonObject("PriceDetails").get("Price").getAsFloat();
        if (price > 0 && !PlansPart.charge(call, price)) {
            return;
        }
        JsonObject addOn = new JsonObject();
        addOn.add("RenewalDate", start(account.email, call.body.get("number")).get("RenewalDate"));
        JsonObject order = PlansPart.breakdown("Wallet", price);
        order.add("add_on", addOn);
        call.send(200, order);
    }

    /** Starts a group for the account with this e-mail, the number its owner, renewed after the service's validity. */
    public JsonObject start(String email, String owner) {
        Date renewal = new Date(System.currentTimeMillis() + service.get("Validity").getAsLong() * 24 * 3600 * 1000);
        JsonObject group = new JsonObject();
        group.addProperty("GroupId", nextId++);
        group.addProperty("Name", "");
        group.addProperty("StatusId", "1");
        group.addProperty("V2VaddingCounter", 0);
        group.addProperty("RenewalDate", format(renewal));
        JsonArray members = new JsonArray();
        members.add(member(1, owner, "Owner", ""));
        group.add("Members", members);
        groups(email).add(group);
        return group;
    }

    /** 4: eligible; 2: already a member; 11: the group is full; 1: not on the network. */
    private String eligibility(StandInBackend.Account account, String number) {
        JsonArray groups = groups(account.email);
        if (groups.size() > 0) {
            JsonArray members = groups.get(0).getAsJsonObject().getAsJsonArray("Members");
            for (JsonElement member : members) {
                if (member.getAsJsonObject().get("MSISDN").getAsString().equals(number)) {
                    return "2";
                }
            }
            if (members.size() + pending(groups.get(0).getAsJsonObject().get("GroupId").getAsInt()) >= membersLimit) {
                return "11";
            }
        }
        return invitable.contains(number) ? "4" : "1";
    }

    private int pending(int groupId) {
        int pending = 0;
        for (JsonElement invitation : invitations(groupId)) {
            if ("2".equals(invitation.getAsJsonObject().get("StatusId").getAsString())) {
                pending++;
            }
        }
        return pending;
    }

    /** Invites a number to the group: a pending invitation with its code and link (response_code 1). */
    private void invite(StandInBackend.Call call) throws IOException {
        JsonObject group = owned(call, call.body.get("group_id"));
        if (group == null) {
            return;
        }
        String eligibility = eligibility(call.account, call.body.get("number"));
        if (!eligibility.equals("4")) {
            JsonObject refused = new JsonObject();
            refused.addProperty("response_code", eligibility.equals("2") ? "4" : "3");
            call.send(200, refused);
            return;
        }
        JsonArray sent = invitations(group.get("GroupId").getAsInt());
        String code = "INV" + (1000 + sent.size());
        JsonObject invitation = new JsonObject();
        invitation.addProperty("Code", code);
        invitation.addProperty("MSISDN", call.body.get("number"));
        invitation.addProperty("Name", call.body.getOrDefault("invitee_nickname", ""));
        invitation.addProperty("StatusId", "2");
        invitation.addProperty("ExpiryDate", format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
        invitation.addProperty("LastStatusDate", format(new Date()));
        invitation.addProperty("URL", "https://link.dalnevan.ae/groups/" + code);
        sent.add(invitation);
        JsonObject created = new JsonObject();
        created.addProperty("code", code);
        created.addProperty("response_code", "1");
        created.add("url", invitation.get("URL"));
        call.send(200, created);
    }

    private void removeMember(StandInBackend.Call call) throws IOException {
        JsonObject group = owned(call, call.body.get("group_id"));
        if (group == null) {
            return;
        }
        JsonArray members = group.getAsJsonArray("Members");
        for (int i = 0; i < members.size(); i++) {
            JsonObject member = members.get(i).getAsJsonObject();
            if (member.get("MemberId").getAsString().equals(call.body.get("member_id")) && !"Owner".equals(member.get("MemberType").getAsString())) {
                members.remove(i);
                call.send(200, null);
                return;
            }
        }
        call.error(404, -404, "No such member in this group");
    }

    /** The account's group with this id; answers 404 and returns null when it has none. */
    private JsonObject owned(StandInBackend.Call call, String groupId) throws IOException {
        for (JsonElement group : groups(call.account.email)) {
            if (group.getAsJsonObject().get("GroupId").getAsString().equals(groupId)) {
                return group.getAsJsonObject();
            }
        }
        call.error(404, -404, "No such group");
        return null;
    }

    /** A member of a group as the app reads it (GroupMember). */
    public static JsonObject member(int id, String number, String type, String name) {
        JsonObject member = new JsonObject();
        member.addProperty("MemberId", id);
        member.addProperty("MSISDN", number);
        member.addProperty("MemberType", type);
        member.addProperty("Name", name);
        member.addProperty("Status", "1");
        member.addProperty("isV2V", false);
        return member;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(date);
    }
}
