// Stand-in for the operator's payment calls (top-ups, vouchers, saved cards, spending limit, history, plan
// payments, instalments): each account's wallet kept in memory, answered from the request and that state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentsPart implements StandInBackend.Part {

    /** The payment method codes the app sends (payment_method_id). */
    public static final int CARD = 1, WALLET = 5, GOOGLE_PAY = 7, VOUCHER = 9;
    /** pay_for_services paying a renewal that failed (action_type_id, as the app's ProductType numbers it). */
    static final int RETRY_RENEWAL = 4;

    /** One account's payment side. */
    public static final class Wallet {
        /** Saved cards (me/credit_card), each {id, cardno, holder_name, card_type, cardChannel}; the first is used. */
        public final JsonArray cards = new JsonArray();
        /** The payment method codes in the customer's order of preference; the first is the default. */
        public final JsonArray methods = JsonParser.parseString("[" + WALLET + ", " + GOOGLE_PAY + "]").getAsJsonArray();
        /** Payments made, newest last: {id, amount, method, what, time (epoch seconds), invoice}. */
        public final JsonArray payments = new JsonArray();
        /** me/summary's spending_limit: what card payments may spend this month, and what they have spent. */
        public final JsonObject spendingLimit = JsonParser.parseString("{\"is_spending_limit_enabled\": false,"
                + " \"currentspendlimit\": 1000, \"minspendlimit\": 50, \"currentspending\": 0}").getAsJsonObject();
        /** Card payments waiting for the card's 3-D Secure check, by order id: {amount, transaction, what}. */
        public final Map<String, JsonObject> pending = new ConcurrentHashMap<>();
    }

    /** Scratch-card vouchers on sale, by number, to their value in AED; a voucher is used once. */
    public final Map<String, Integer> vouchers = new ConcurrentHashMap<>();
    private final Map<String, Wallet> wallets = new ConcurrentHashMap<>();

    /** The wallet of the account with this e-mail, made empty on first use. */
    public Wallet wallet(String email) {
        return wallets.computeIfAbsent(email, k -> new Wallet());
    }

    /** Saves a card to the account and makes it the default method, as adding a card at the gateway does. */
    public JsonObject addCard(String email, String number, String holder) {
        Wallet wallet = wallet(email);
        JsonObject card = new JsonObject();
        card.addProperty("id", wallet.cards.size() + 1);
        card.addProperty("cardno", "**** " + number.substring(number.length() - 4));
        card.addProperty("holder_name", holder);
        card.addProperty("card_type", number.startsWith("5") ? "MASTERCARD" : "VISA");
        card.addProperty("cardChannel", "CreditCardCyberSource");
        java.time.LocalDate expiry = java.time.LocalDate.now().plusYears(3);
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
                if (code.getAsInt() == CARD && wallet.cards.size() == 0) {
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
        } else if (call.is("POST", "payments/manage_credit_card")) {
            manageCard(call, wallet);
        } else if (call.is("POST", "payments/pay_for_services") && String.valueOf(RETRY_RENEWAL).equals(call.body.get("action_type_id"))) {
            // The renewal is charged at the next package's price, as the plans answer states it.
            float amount = account.currentPlans.getAsJsonObject("next_package_price").get("NetPrice").getAsFloat();
            if (PlansPart.charge(call, amount)) {
                call.send(200, PlansPart.breakdown("Wallet", amount));
            }
        } else if (call.is("POST", "payments/jwt")) {
            JsonObject jwt = new JsonObject();
            jwt.addProperty("jwt_content", UUID.randomUUID().toString());
            call.send(200, jwt);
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

    /** Removes the saved card (action 3, the account keeps one card); a card is added only at the card gateway. */
    private void manageCard(StandInBackend.Call call, Wallet wallet) throws IOException {
        if (!"3".equals(call.body.get("action_type_id"))) {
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
     * A voucher (voucher_id) is redeemed at once; a card top-up waits for the card's 3-D Secure check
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
            double balance = credit(call.account, wallet, value, VOUCHER, "Voucher recharge");
            JsonObject details = new JsonObject();
            details.addProperty("RefillAmount", value);
            details.addProperty("Balance", balance);
            details.addProperty("BalanceCurrency", "AED");
            JsonObject answer = new JsonObject();
            answer.add("balance_details", details);
            call.send(200, answer);
            return;
        }
        double amount = Double.parseDouble(call.body.getOrDefault("amount", "0"));
        if (method == CARD && wallet.cards.size() > 0) {
            challenge(call, wallet, amount, "Wallet recharge");
        } else if (method == GOOGLE_PAY && call.body.get("digital_wallet_encrypted_payment_data") != null) {
            challenge(call, wallet, amount, "Wallet recharge");
        } else {
            call.error(400, -8002, "This payment method can't be used to recharge");
        }
    }

    /** Opens an order for the amount and answers with the 3-D Secure challenge the card must pass. */
    private void challenge(StandInBackend.Call call, Wallet wallet, double amount, String what) throws IOException {
        String order = UUID.randomUUID().toString();
        JsonObject pending = new JsonObject();
        pending.addProperty("amount", amount);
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

    /** The card passed its check: the order is paid (once) and the amount credited. */
    private void confirm(StandInBackend.Call call, Wallet wallet) throws IOException {
        JsonObject order = wallet.pending.remove(String.valueOf(call.body.get("order_id")));
        if (order == null) {
            call.error(400, -8003, "No payment is waiting for this order");
            return;
        }
        credit(call.account, wallet, order.get("amount").getAsDouble(), CARD, order.get("what").getAsString());
        call.send(200, new JsonObject());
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
        JsonObject payment = new JsonObject();
        payment.addProperty("id", wallet.payments.size() + 1);
        payment.addProperty("amount", amount);
        payment.addProperty("method", method);
        payment.addProperty("what", what);
        payment.addProperty("time", java.time.Instant.now().getEpochSecond());
        payment.addProperty("invoice", "INV-" + (wallet.payments.size() + 1));
        wallet.payments.add(payment);
        return balance;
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
            // Top-ups credited the wallet after the range began.
            balance -= method == WALLET ? 0 : payment.get("amount").getAsDouble();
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
