// Stand-in for the operator's payment calls (top-ups, vouchers, saved cards, spending limit, history, plan
// payments, instalments): each account's wallet kept in memory, answered from the request and that state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentsPart implements StandInBackend.Part {

    /** The payment method codes the app sends (payment_method_id). */
    public static final int CARD = 1, WALLET = 5, GOOGLE_PAY = 7, VOUCHER = 9;
    /** pay_for_services paying a renewal that failed (action_type_id, as the app's ProductType numbers it). */
    static final int RETRY_RENEWAL = 4;
    /** What a renewal paid by card is called in the history; it pays the plan, not the wallet. */
    static final String RENEWAL = "Plan renewal";

    /** One account's payment side. */
    public static final class Wallet {
        /** Saved cards (me/credit_card), each {id, cardno, holder_name, card_type, cardChannel}; the first is used. */
        public final JsonArray cards = new JsonArray();
        /** The payment method codes in the customer's order of preference; the first is the default. */
        public final JsonArray methods = JsonParser.parseString("[" + WALLET + ", " + GOOGLE_PAY + ", " + CARD + "]").getAsJsonArray();
        /** Payments made, newest last: {id, amount, method, what, time (epoch seconds), invoice}. */
        public final JsonArray payments = new JsonArray();
        /** me/summary's spending_limit: what card payments may spend this month, and what they have spent. */
        public final JsonObject spendingLimit = JsonParser.parseString("{\"is_spending_limit_enabled\": false,"
                + " \"currentspendlimit\": 1000, \"minspendlimit\": 50, \"currentspending\": 0}").getAsJsonObject();
        /** Card and Google Pay payments waiting for the card's 3-D Secure check, by order id: {amount, method, transaction, what}. */
        public final Map<String, JsonObject> pending = new ConcurrentHashMap<>();
    }

    /** Scratch-card vouchers on sale, by number, to their value in AED; a voucher is used once. */
    public final Map<String, Integer> vouchers = new ConcurrentHashMap<>();
    /** The card gateway's keys: one signs the capture context the app checks, the other encrypts the card it sends. */
    private final RSAKey signKey = key(KeyUse.SIGNATURE), cardKey = key(KeyUse.ENCRYPTION);
    /** Cards the gateway tokenised (flex/v2/tokens), by token: the card as the app sent it. */
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private static final Map<String, Wallet> wallets = new ConcurrentHashMap<>();

    /** The wallet of the account with this e-mail, made empty on first use. */
    public static Wallet wallet(String email) {
        return wallets.computeIfAbsent(email, k -> new Wallet());
    }

    /** Saves a card to the account and makes it the default method, as adding a card at the gateway does. */
    public JsonObject addCard(String email, String number, String holder) {
        return addCard(email, number, holder, java.time.LocalDate.now().plusYears(3));
    }

    /** Saves a card that expires on this day to the account and makes it the default method. */
    JsonObject addCard(String email, String number, String holder, java.time.LocalDate expiry) {
        Wallet wallet = wallet(email);
        JsonObject card = new JsonObject();
        card.addProperty("id", wallet.cards.size() + 1);
        card.addProperty("cardno", "**** " + number.substring(number.length() - 4));
        card.addProperty("holder_name", holder);
        card.addProperty("card_type", number.startsWith("5") ? "MASTERCARD" : "VISA");
        card.addProperty("cardChannel", "CreditCardCyberSource");
        card.addProperty("expiry", expiry.toString());
        // The summary hands the card on whole: its expiry in the gateway's date format, as the app's card model reads it.
        card.addProperty("expiry_date", expiry.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy 00:00:00")));
        wallet.cards.add(card);
        makeDefault(wallet, CARD);
        return card;
    }

    private static void makeDefault(Wallet wallet, int code) {
        JsonArray order = new JsonArray();
        order.add(code);
        for (JsonElement method : wallet.methods) {
            if (method.getAsInt() != code) {
                order.add(method);
            }
        }
        while (wallet.methods.size() > 0) {
            wallet.methods.remove(0);
        }
        wallet.methods.addAll(order);
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        StandInBackend.Account account = call.account;
        Wallet wallet = wallet(account.email);
        if (call.is("GET", "payments/customer_payment_method")) {
            JsonArray methods = new JsonArray();
            for (JsonElement code : wallet.methods) {
                // With no card saved, a payment is offered no card; the card list (every action, 0) offers one to add.
                if (code.getAsInt() == CARD && wallet.cards.size() == 0 && !"0".equals(call.query.get("action_ids"))) {
                    continue;
                }
                JsonObject method = new JsonObject();
                method.addProperty("Id", code.getAsString());
                method.addProperty("IsDefault", methods.size() == 0);
                methods.add(method);
            }
            call.send(200, methods);
        } else if (call.is("GET", "me/summary")) {
            JsonObject summary = new JsonObject();
            summary.add("auto_recharge", account.autoRecharge);
            summary.add("current_balance", account.balance);
            summary.add("spending_limit", wallet.spendingLimit);
            summary.addProperty("current_billing_month", java.time.LocalDate.now().getMonthValue());
            if (wallet.cards.size() > 0) {
                summary.add("credit_card", wallet.cards.get(0));
            }
            call.send(200, summary);
        } else if (call.is("POST", "me/spending_limit")) {
            spendingLimit(call, wallet);
        } else if (call.is("GET", "me/credit_card")) {
            creditCards(call, wallet);
        } else if (call.is("POST", "payments/set_default_payment_method")) {
            // The codes in the customer's new order of preference, the default first, joined in one field.
            while (wallet.methods.size() > 0) {
                wallet.methods.remove(0);
            }
            for (String code : call.body.getOrDefault("payment_method_ids", "").split(",")) {
                if (!code.isEmpty()) {
                    wallet.methods.add(Integer.parseInt(code));
                }
            }
            call.send(200, new JsonObject());
        } else if (serveCard(call)) {
            // A card call that needs no account.
        } else if (call.is("POST", "payments/manage_credit_card")) {
            manageCard(call, wallet);
        } else if (call.is("POST", "payments/pay_for_services") && String.valueOf(RETRY_RENEWAL).equals(call.body.get("action_type_id"))) {
            // The renewal is charged at the next package's price, as the plans answer states it.
            float amount = account.currentPlans.getAsJsonObject("next_package_price").get("NetPrice").getAsFloat();
            if (String.valueOf(CARD).equals(call.body.get("payment_method_id")) && wallet.cards.size() > 0) {
                // The saved card pays once it passes its 3-D Secure check (confirm_payment_cybersource).
                challenge(call, wallet, amount, CARD, RENEWAL);
            } else if (PlansPart.charge(call, amount)) {
                renewed(account);
                call.send(200, PlansPart.breakdown("Wallet", amount));
            }
        } else if (call.is("POST", "payments/recharge_account_balance")) {
            recharge(call, wallet);
        } else if (call.is("POST", "payments/confirm_payment_cybersource")) {
            confirm(call, wallet);
        } else if (call.is("GET", "payments/history_details")) {
            history(call, wallet);
        } else if (call.is("GET", "payment_history/invoice")) {
            invoice(call, wallet);
        } else {
            return false;
        }
        return true;
    }

    /** The card calls that need no account, a guest's too: the capture context to encrypt a card with, whether a card is taken, and 3-D Secure's setup token. */
    boolean serveCard(StandInBackend.Call call) throws IOException {
        if (call.is("POST", "payments/flex_key")) {
            // The capture context: the key to encrypt the card with, signed by the gateway.
            JsonObject flx = new JsonObject();
            flx.add("jwk", JsonParser.parseString(cardKey.toPublicJWK().toJSONString()));
            JsonObject context = new JsonObject();
            context.add("flx", flx);
            JWSObject signed = new JWSObject(new JWSHeader.Builder(JWSAlgorithm.RS256).keyID(signKey.getKeyID()).build(), new Payload(context.toString()));
            try {
                signed.sign(new RSASSASigner(signKey));
            } catch (JOSEException e) {
                throw new IOException(e);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("key_id", signed.serialize());
            call.send(200, answer);
        } else if (call.is("POST", "credit_cards/is_eligible")) {
            // A card is taken while its expiry month (MM/yyyy) has not passed.
            String[] expiry = call.body.getOrDefault("expiry_date", "").split("/");
            boolean eligible = expiry.length == 2 && !java.time.YearMonth.of(Integer.parseInt(expiry[1]), Integer.parseInt(expiry[0]))
                    .isBefore(java.time.YearMonth.now());
            JsonObject answer = new JsonObject();
            answer.addProperty("is_eligibile", eligible);
            answer.addProperty("support_recurring_payment", eligible);
            answer.addProperty("message", eligible ? null : "This card has expired");
            call.send(200, answer);
        } else if (call.is("POST", "payments/jwt")) {
            JsonObject jwt = new JsonObject();
            jwt.addProperty("jwt_content", UUID.randomUUID().toString());
            call.send(200, jwt);
        } else {
            return false;
        }
        return true;
    }

    /** The saved cards as the account's card payment methods, each card's details as key-value pairs. */
    private void creditCards(StandInBackend.Call call, Wallet wallet) throws IOException {
        JsonArray methods = new JsonArray();
        for (JsonElement entry : wallet.cards) {
            JsonObject card = entry.getAsJsonObject();
            JsonArray details = new JsonArray();
            String[][] pairs = {{"Id", "id"}, {"CardNo", "cardno"}, {"CardType", "card_type"}, {"HolderName", "holder_name"},
                    {"Channel", "cardChannel"}, {"ExpiryDate", "expiry"}};
            for (String[] pair : pairs) {
                JsonObject detail = new JsonObject();
                detail.addProperty("Key", pair[0]);
                detail.add("Value", card.get(pair[1]));
                details.add(detail);
            }
            JsonObject method = new JsonObject();
            method.addProperty("ID", String.valueOf(CARD));
            method.addProperty("Name", "Credit card");
            method.add("Details", details);
            methods.add(method);
        }
        call.send(200, methods);
    }

    /** The card gateway's own paths (flex/v2/): its public keys, and a token for a card encrypted with the capture context's key. */
    boolean serveFlex(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "public-keys/.+")) {
            if (!call.path.equals("public-keys/" + signKey.getKeyID())) {
                call.error(404, -404, "No such key");
                return true;
            }
            call.send(200, JsonParser.parseString(signKey.toPublicJWK().toJSONString()));
        } else if (call.is("POST", "tokens")) {
            JsonObject card;
            try {
                JWEObject sent = JWEObject.parse(call.body.getOrDefault("jwt", ""));
                sent.decrypt(new RSADecrypter(cardKey));
                card = JsonParser.parseString(sent.getPayload().toString()).getAsJsonObject()
                        .getAsJsonObject("data").getAsJsonObject("paymentInformation").getAsJsonObject("card");
            } catch (ParseException | JOSEException | RuntimeException e) {
                call.error(400, -8004, "The card could not be read");
                return true;
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, card);
            call.sendText(201, token);
        } else {
            return false;
        }
        return true;
    }

    private static RSAKey key(KeyUse use) {
        try {
            return new RSAKeyGenerator(2048).keyUse(use).keyID(UUID.randomUUID().toString()).generate();
        } catch (JOSEException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adding or replacing (action 1 or 2) a tokenised card opens an order its 3-D Secure check must pass
     * (payments/confirm_payment_cybersource then saves it); removing (3) drops the saved card.
     */
    private void manageCard(StandInBackend.Call call, Wallet wallet) throws IOException {
        JsonObject card = tokens.get(String.valueOf(call.body.get("jwt_token")));
        String action = call.body.get("action_type_id");
        if (card != null && ("1".equals(action) || "2".equals(action))) {
            String order = UUID.randomUUID().toString();
            JsonObject pending = new JsonObject();
            pending.add("card", card);
            pending.addProperty("holder", call.body.get("customer_name"));
            wallet.pending.put(order, pending);
            JsonObject answer = new JsonObject();
            answer.addProperty("OrderID", order);
            answer.addProperty("pa_req", "pareq-" + order);
            answer.addProperty("authentication_transaction_id", UUID.randomUUID().toString());
            answer.addProperty("version", "2.1.0");
            call.send(200, answer);
            return;
        }
        if (!"3".equals(action)) {
            call.error(400, -8005, "The card could not be verified");
            return;
        }
        if (wallet.cards.size() == 0) {
            call.error(400, -8006, "No card is saved");
            return;
        }
        while (wallet.cards.size() > 0) {
            wallet.cards.remove(0);
        }
        call.send(200, new JsonObject());
    }

    /**
     * A voucher (voucher_id) is redeemed at once; a card or Google Pay top-up waits for the card's 3-D Secure check
     * (the answer carries the challenge); a wallet can't top itself up.
     */
    private void recharge(StandInBackend.Call call, Wallet wallet) throws IOException {
        String voucher = call.body.get("voucher_id");
        int method = Integer.parseInt(call.body.getOrDefault("payment_method_id", "-1"));
        if (method == VOUCHER) {
            Integer value = voucher == null ? null : vouchers.remove(voucher);
            if (value == null) {
                call.error(400, -8001, "This voucher is not valid or has been used");
                return;
            }
            refilled(call, value, credit(call.account, wallet, value, VOUCHER, "Voucher recharge"));
            return;
        }
        double amount = Double.parseDouble(call.body.getOrDefault("amount", "0"));
        JsonObject limit = wallet.spendingLimit;
        if (method == CARD && limit.get("is_spending_limit_enabled").getAsBoolean() && !Boolean.parseBoolean(call.body.get("bypass_spending_limit"))
                && limit.get("currentspending").getAsDouble() + amount > limit.get("currentspendlimit").getAsDouble()) {
            // Past the month's card limit a card top-up is refused unless the customer goes on all the same.
            call.error(400, -360, "This payment goes over the card spending limit");
            return;
        }
        if ((method == CARD && wallet.cards.size() > 0)
                || (method == GOOGLE_PAY && call.body.get("digital_wallet_encrypted_payment_data") != null)) {
            challenge(call, wallet, amount, method, "Wallet recharge");
        } else {
            call.error(400, -8002, "This payment method can't be used to recharge");
        }
    }

    /** A voucher's refill answer: the value it added and the wallet's balance after it. */
    static void refilled(StandInBackend.Call call, int value, double balance) throws IOException {
        JsonObject details = new JsonObject();
        details.addProperty("RefillAmount", value);
        details.addProperty("Balance", balance);
        details.addProperty("BalanceCurrency", "AED");
        JsonObject answer = new JsonObject();
        answer.add("balance_details", details);
        call.send(200, answer);
    }

    /** Opens an order for the amount paid by this method and answers with the 3-D Secure challenge the card must pass. */
    private void challenge(StandInBackend.Call call, Wallet wallet, double amount, int method, String what) throws IOException {
        String order = UUID.randomUUID().toString();
        JsonObject pending = new JsonObject();
        pending.addProperty("amount", amount);
        pending.addProperty("method", method);
        pending.addProperty("transaction", UUID.randomUUID().toString());
        pending.addProperty("what", what);
        wallet.pending.put(order, pending);
        JsonObject response = new JsonObject();
        response.addProperty("OrderID", order);
        response.addProperty("PaReq", "pareq-" + order);
        response.addProperty("AuthenticationTransactionID", pending.get("transaction").getAsString());
        response.addProperty("Version", "2.1.0");
        JsonObject answer = new JsonObject();
        answer.add("credit_card", response);
        call.send(200, answer);
    }

    /** The card passed its check: the order is paid (once), the amount credited (a card's counted in the month's spending), or the card it adds saved. */
    private void confirm(StandInBackend.Call call, Wallet wallet) throws IOException {
        JsonObject order = wallet.pending.remove(String.valueOf(call.body.get("order_id")));
        if (order == null) {
            call.error(400, -8003, "No payment is waiting for this order");
            return;
        }
        if (order.has("card")) {
            // The card passed its check: it replaces the saved one and becomes the default.
            while (wallet.cards.size() > 0) {
                wallet.cards.remove(0);
            }
            // It keeps the expiry the card form sent (a year of two digits or four), to the month's end.
            JsonObject card = order.getAsJsonObject("card");
            int year = card.get("expirationYear").getAsInt();
            addCard(call.account.email, card.get("number").getAsString(), order.get("holder").getAsString(), java.time.YearMonth
                    .of(year < 100 ? 2000 + year : year, card.get("expirationMonth").getAsInt()).atEndOfMonth());
        } else {
            double amount = order.get("amount").getAsDouble();
            if (order.get("method").getAsInt() == CARD) {
                wallet.spendingLimit.addProperty("currentspending", wallet.spendingLimit.get("currentspending").getAsDouble() + amount);
            }
            double balance = credit(call.account, wallet, amount, order.get("method").getAsInt(), order.get("what").getAsString());
            if (RENEWAL.equals(order.get("what").getAsString())) {
                // A renewal pays the plan: the wallet keeps what it had, the history the payment.
                call.account.balance.addProperty("total", balance - amount);
                renewed(call.account);
            }
        }
        call.send(200, new JsonObject());
    }

    /** The renewal is paid: the plans answer tells of no failed one any more. */
    private static void renewed(StandInBackend.Account account) {
        account.currentPlans.getAsJsonObject("next_renewal").addProperty("is_last_renewal_failed", false);
    }

    /** Turns the monthly card spending limit off, or on at a value no lower than the minimum. */
    private void spendingLimit(StandInBackend.Call call, Wallet wallet) throws IOException {
        boolean disable = Boolean.parseBoolean(call.body.get("disable"));
        int value = Integer.parseInt(call.body.getOrDefault("value", "0"));
        if (!disable && value < wallet.spendingLimit.get("minspendlimit").getAsDouble()) {
            call.error(400, -360, "The limit is below the minimum");
            return;
        }
        wallet.spendingLimit.addProperty("is_spending_limit_enabled", !disable);
        if (!disable) {
            wallet.spendingLimit.addProperty("currentspendlimit", value);
        }
        JsonObject details = new JsonObject();
        details.add("spending_limit", wallet.spendingLimit);
        call.send(200, details);
    }

    /** Adds to the balance and keeps the payment in the history; returns the new balance. */
    public static double credit(StandInBackend.Account account, Wallet wallet, double amount, int method, String what) {
        double balance = account.balance.get("total").getAsDouble() + amount;
        account.balance.addProperty("total", balance);
        record(wallet, amount, method, what);
        return balance;
    }

    /** Keeps a payment in the history. */
    static void record(Wallet wallet, double amount, int method, String what) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", wallet.payments.size() + 1);
        payment.addProperty("amount", amount);
        payment.addProperty("method", method);
        payment.addProperty("what", what);
        payment.addProperty("time", java.time.Instant.now().getEpochSecond());
        payment.addProperty("invoice", "INV-" + (wallet.payments.size() + 1));
        wallet.payments.add(payment);
    }

    /**
     * The payments made between from and to (epoch seconds, both included), as the history's transactions, and the
     * wallet's balance when the range began.
     */
    private void history(StandInBackend.Call call, Wallet wallet) throws IOException {
        long from = Long.parseLong(call.query.get("from"));
        long to = Long.parseLong(call.query.get("to"));
        double balance = call.account.balance.get("total").getAsDouble();
        JsonArray transactions = new JsonArray();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.US);
        for (JsonElement entry : wallet.payments) {
            JsonObject payment = entry.getAsJsonObject();
            long time = payment.get("time").getAsLong();
            if (time < from || time > to) {
                continue;
            }
            int method = payment.get("method").getAsInt();
            // Top-ups credited the wallet after the range began; payments from the wallet took from it.
            balance -= (method == WALLET ? -1 : 1) * payment.get("amount").getAsDouble();
            JsonObject transaction = new JsonObject();
            transaction.add("Amount", payment.get("amount"));
            transaction.addProperty("Category", method == WALLET ? "Wallet" : "Other");
            transaction.addProperty("Datetime", format.format(new java.util.Date(time * 1000)));
            transaction.addProperty("PaymentMethod", method == VOUCHER ? "Voucher" : method == GOOGLE_PAY ? "GooglePay" : method == WALLET ? "Balance" : "CreditCard");
            transaction.addProperty("TransactionGroupingKey", payment.get("id").getAsString());
            transaction.add("Description", payment.get("what"));
            transaction.addProperty("TransactionType", "Debit");
            transaction.add("InvoiceNumber", payment.get("invoice"));
            JsonObject details = JsonParser.parseString("{\"Services\": []}").getAsJsonObject();
            if (method == CARD && wallet.cards.size() > 0) {
                JsonObject card = wallet.cards.get(0).getAsJsonObject();
                JsonObject paidWith = new JsonObject();
                paidWith.add("CardNumber", card.get("cardno"));
                paidWith.add("CardType", card.get("card_type"));
                details.add("PaymentMethodDetails", paidWith);
            }
            transaction.add("Details", details);
            transactions.add(transaction);
        }
        JsonObject history = new JsonObject();
        history.addProperty("initial_balance", balance);
        history.add("payment_transaction", transactions);
        call.send(200, history);
    }

    /** The invoice of one of the account's payments, as a PDF in base64; another number is not found. */
    private void invoice(StandInBackend.Call call, Wallet wallet) throws IOException {
        for (JsonElement entry : wallet.payments) {
            JsonObject payment = entry.getAsJsonObject();
            if (payment.get("invoice").getAsString().equals(call.query.get("invoice_number"))) {
                String pdf = "%PDF-1.4\n% Invoice " + payment.get("invoice").getAsString() + ": " + payment.get("what").getAsString()
                        + ", AED " + payment.get("amount").getAsString() + "\n%%EOF\n";
                JsonObject invoice = new JsonObject();
                invoice.addProperty("invoice_base64", java.util.Base64.getEncoder().encodeToString(pdf.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                call.send(200, invoice);
                return;
            }
        }
        call.error(404, -8004, "No invoice with this number");
    }
}
