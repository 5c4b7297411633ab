// Stand-in for the app's user/payment API (production_api_server), which cannot be had: accounts,
// mails, tokens, profile, user settings, Facebook app events, subscription products and claims.
package com.dranolio.backend;

import com.dranolio.backend.BackendServers.Call;
import com.dranolio.backend.BackendServers.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * E-mail accounts are confirmed through the link of the confirmation mail; "sent" mails are kept
 * and printed. Id tokens live {@value #TOKEN_LIFETIME_SECONDS} s; a refresh token lasts for the
 * session.
 */
final class Accounts {

    static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static final int COACH_CAMPAIGN_ID = 1;

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A mail the API "sent"; it is only kept here. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }

        @Override
        public String toString() {
            return "To: " + to + "\nSubject: " + subject + "\n\n" + body;
        }
    }

    /** The user as the app's DranolioUserObject reads it; transient fields stay on the server. */
    static final class Account {
        int id;
        String email;
        String firstName;
        String lastName;
        /** Always sent: the app's confirm screen reads it as a plain boolean. */
        Boolean emailsAllowed = false;
        String locale;
        String gender;
        Map<String, String> profilePictures;
        Integer height;
        String heightUnit;
        Integer weight;
        String weightUnit;
        String measurementSystem = "metric";
        boolean personalizedMarketingConsent = true;

        transient String password;
        transient String temporaryPassword;
        transient boolean confirmed;
        transient String confirmationToken;
        transient String facebookToken;
        transient byte[] picture;
        transient String pictureType;
        transient int pictureVersion;
        transient final Map<String, Map<String, String>> status = new HashMap<>();
        /** The coach subscription; set only by the tests' helper, src/test's backend/Subscriptions. */
        transient boolean subscribed;
        /** What the user did with each campaign pop-up, by campaign id. */
        transient final Map<Integer, String> campaignActivity = new HashMap<>();
    }

    private static final class Session {
        final int userId;
        final String refreshToken;
        long expiresAt;

        Session(int userId, String refreshToken, long expiresAt) {
            this.userId = userId;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    /** Told the id of a deleted account, so other parts can drop its data. */
    interface DeleteListener {
        void accountDeleted(int userId);
    }

    private final String baseUrl;
    private final Catalog catalog;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> idTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final List<Mail> mails = new ArrayList<>();
    private final List<DeleteListener> deleteListeners = new ArrayList<>();
    private int nextId = 1001;

    Accounts(String baseUrl, Catalog catalog) {
        this.baseUrl = baseUrl;
        this.catalog = catalog;
    }

    List<Mail> sentMails() {
        return Collections.unmodifiableList(new ArrayList<>(mails));
    }

    void addDeleteListener(DeleteListener listener) {
        deleteListeners.add(listener);
    }

    Account account(int userId) {
        return accounts.get(userId);
    }

    /** The user whose id token the call carries, or null when it is missing, unknown or expired. */
    Account authorized(Call call) {
        String token = call.bearerToken();
        Session session = token != null ? idTokens.get(token) : null;
        if (session == null || session.expiresAt <= System.currentTimeMillis()) {
            return null;
        }
        return accounts.get(session.userId);
    }

    /** The answer to a call {@link #authorized} refuses: 419 for an expired id token, else 401. */
    Reply refusal(Call call) {
        String token = call.bearerToken();
        return token != null && idTokens.containsKey(token) ? Reply.error(419, "base", "token_expired")
                : Reply.unauthorized();
    }

    /** Every id token given out so far counts as expired. */
    void expireIdTokens() {
        for (Session session : idTokens.values()) {
            session.expiresAt = 0;
        }
    }

    boolean subscribed(int userId) {
        Account account = accounts.get(userId);
        return account != null && account.subscribed;
    }

    Reply handle(Call call) {
        String path = call.path;
        if (call.is("POST", "user/v1/auth/password/register")) {
            return registerWithEmail(call.json().getAsJsonObject("user"));
        } else if (call.is("POST", "user/v1/auth/password/login")) {
            return loginWithEmail(call.json().getAsJsonObject("login"));
        } else if (call.is("GET", "user/v1/auth/password/confirm")) {
            return confirm(call.query.get("token"));
        } else if (call.is("POST", "user/v1/auth/password/resend_confirmation")) {
            return resendConfirmation(call.json().getAsJsonObject("resend_confirmation"));
        } else if (call.is("POST", "user/v1/auth/password/reset")) {
            return resetPassword(call.json().getAsJsonObject("password_reset"));
        } else if (call.is("POST", "user/v1/auth/facebook/register")) {
            return facebook(call.json().getAsJsonObject("facebook_user"), true);
        } else if (call.is("POST", "user/v1/auth/facebook/login")) {
            return facebook(call.json().getAsJsonObject("facebook_user"), false);
        } else if (call.is("POST", "user/v1/auth/refresh")) {
            return refresh(call.json());
        } else if (call.is("DELETE", "user/v1/auth/logout")) {
            return logout(call.json());
        } else if (call.is("POST", "user/v1/facebook/events")) {
            return Reply.noContent();
        } else if (path.startsWith("user/v1/profile/pictures/") && call.method.equals("GET")) {
            return picture(path.substring("user/v1/profile/pictures/".length()));
        }

        Account account = authorized(call);
        if (path.equals("user/v1/profile") || path.startsWith("user/v1/status/") || path.startsWith("payment/v1/")
                || path.startsWith("user/v1/marketing/")) {
            if (account == null) {
                return refusal(call);
            }
        }
        if (call.is("GET", "user/v1/profile")) {
            return userReply(200, account);
        } else if (call.is("PATCH", "user/v1/profile")) {
            return updateProfile(account, call.json().getAsJsonObject("user"));
        } else if (call.is("DELETE", "user/v1/profile")) {
            delete(account);
            return Reply.noContent();
        } else if (call.is("PATCH", "user/v1/profile/update_picture")) {
            return account == null ? refusal(call) : updatePicture(account, call);
        } else if (path.startsWith("user/v1/status/")) {
            return status(account, call);
        } else if (call.is("GET", "payment/v1/products")) {
            return products(call.query);
        } else if (call.is("POST", "payment/v1/claims/google")) {
            return claim(call.json().getAsJsonObject("claim"));
        } else if (call.is("PATCH", "user/v1/marketing/campaigns/update")) {
            return updateCampaign(account, call.json().getAsJsonObject("campaign"));
        } else if (call.method.equals("GET") && path.startsWith("user/v1/marketing/campaigns/") && call.segments().length == 6) {
            return campaigns(account, call.segments()[4]);
        }
        return null;
    }

    private Reply registerWithEmail(JsonObject user) {
        if (user == null) {
            return Reply.error(422, "email", "blank");
        }
        String email = text(user, "email");
        String password = text(user, "password");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Reply.error(422, "email", "invalid");
        }
        email = email.trim();
        if (findByEmail(email) != null) {
            return Reply.error(422, "email", "taken");
        }
        if (password == null || password.isEmpty()) {
            return Reply.error(422, "password", "blank");
        }
        // The core account library's registration sends no terms field; only a refusal counts.
        if (user.has("terms_acceptance") && !user.get("terms_acceptance").getAsBoolean()) {
            return Reply.error(422, "terms_acceptance", "accepted");
        }
        Account account = newAccount();
        account.email = email;
        account.password = password;
        account.firstName = text(user, "first_name");
        account.lastName = text(user, "last_name");
        account.gender = gender(text(user, "gender"));
        account.locale = text(user, "locale");
        if (user.has("emails_allowed")) {
            account.emailsAllowed = user.get("emails_allowed").getAsBoolean();
        }
        account.confirmationToken = UUID.randomUUID().toString();
        sendConfirmation(account);
        return userReply(201, account);
    }

    private Reply loginWithEmail(JsonObject login) {
        String email = login != null ? text(login, "email") : null;
        String password = login != null ? text(login, "password") : null;
        Account account = email != null ? findByEmail(email.trim()) : null;
        if (account == null) {
            return Reply.error(422, "email", "invalid");
        }
        boolean temporary = password != null && password.equals(account.temporaryPassword);
        if (!temporary && (password == null || !password.equals(account.password))) {
            return Reply.error(422, "password", "invalid");
        }
        if (!account.confirmed) {
            return Reply.error(422, "base", "account_not_confirmed");
        }
        if (temporary) {
            account.password = account.temporaryPassword;
            account.temporaryPassword = null;
        }
        JsonObject body = login(account);
        if (temporary) {
            body.getAsJsonObject("auth").addProperty("temporary_password", true);
        }
        return Reply.ok(body);
    }

    private Reply confirm(String token) {
        for (Account account : accounts.values()) {
            if (token != null && token.equals(account.confirmationToken)) {
                account.confirmed = true;
                account.confirmationToken = null;
                return html("Your e-mail address " + account.email + " is confirmed. You can log in now.");
            }
        }
        return new Reply(404, "text/html; charset=utf-8",
                "<html><body>This confirmation link is not valid.</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    private Reply resendConfirmation(JsonObject request) {
        String email = request != null ? text(request, "email") : null;
        Account account = email != null ? findByEmail(email.trim()) : null;
        if (account == null) {
            return Reply.error(422, "email", "invalid");
        }
        if (!account.confirmed) {
            sendConfirmation(account);
        }
        return Reply.noContent();
    }

    private Reply resetPassword(JsonObject request) {
        String email = request != null ? text(request, "email") : null;
        Account account = email != null ? findByEmail(email.trim()) : null;
        if (account == null || account.password == null) {
            return Reply.error(422, "email", "invalid");
        }
        // The old password stays valid until the temporary one is used.
        account.temporaryPassword = UUID.randomUUID().toString().substring(0, 10);
        send(new Mail(account.email, "Your temporary password",
                "Log in with this temporary password: " + account.temporaryPassword));
        return Reply.noContent();
    }

    /**
     * The stand-in cannot ask Facebook who owns a token, so the token itself stands for the
     * Facebook account.
     */
    private Reply facebook(JsonObject facebookUser, boolean register) {
        String token = facebookUser != null ? text(facebookUser, "access_token") : null;
        if (token == null || token.isEmpty()) {
            return Reply.error(422, "access_token", "empty");
        }
        Account account = null;
        for (Account candidate : accounts.values()) {
            if (token.equals(candidate.facebookToken)) {
                account = candidate;
            }
        }
        if (register) {
            if (account != null) {
                return Reply.error(422, "email", "taken");
            }
            account = newAccount();
            account.facebookToken = token;
            account.confirmed = true;
            account.firstName = "Facebook";
            account.lastName = "User";
            account.locale = text(facebookUser, "locale");
        } else if (account == null) {
            return Reply.error(422, "facebook_account", "blank");
        }
        return Reply.ok(login(account));
    }

    private Reply refresh(JsonObject request) {
        String refreshToken = text(request, "refresh_token");
        Integer owner = refreshToken != null ? refreshTokens.get(refreshToken) : null;
        if (owner == null || !request.has("user_id") || request.get("user_id").getAsInt() != owner) {
            return Reply.error(419, "refresh_token", "invalid");
        }
        JsonObject body = new JsonObject();
        body.add("auth", issueIdToken(owner, refreshToken));
        return Reply.ok(body);
    }

    private Reply logout(JsonObject request) {
        String refreshToken = text(request, "refresh_token");
        if (refreshToken != null && refreshTokens.remove(refreshToken) != null) {
            for (Iterator<Session> it = idTokens.values().iterator(); it.hasNext(); ) {
                if (refreshToken.equals(it.next().refreshToken)) {
                    it.remove();
                }
            }
        }
        return Reply.noContent();
    }

    private Reply updateProfile(Account account, JsonObject user) {
        if (user == null) {
            return userReply(200, account);
        }
        if (user.has("email")) {
            String email = text(user, "email");
            if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                return Reply.error(422, "email", "invalid");
            }
            Account owner = findByEmail(email.trim());
            if (owner != null && owner != account) {
                return Reply.error(422, "email", "taken");
            }
            account.email = email.trim();
        }
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            JsonElement value = entry.getValue();
            boolean isNull = value.isJsonNull();
            switch (entry.getKey()) {
                case "first_name":
                    account.firstName = isNull ? null : value.getAsString();
                    break;
                case "last_name":
                    account.lastName = isNull ? null : value.getAsString();
                    break;
                case "locale":
                    account.locale = isNull ? null : value.getAsString();
                    break;
                case "gender":
                    account.gender = isNull ? null : gender(value.getAsString());
                    break;
                case "emails_allowed":
                    account.emailsAllowed = isNull ? null : value.getAsBoolean();
                    break;
                case "personalized_marketing_consent":
                    account.personalizedMarketingConsent = !isNull && value.getAsBoolean();
                    break;
                case "height":
                    account.height = isNull ? null : value.getAsInt();
                    break;
                case "height_unit":
                    account.heightUnit = isNull ? null : value.getAsString();
                    break;
                case "weight":
                    account.weight = isNull ? null : value.getAsInt();
                    break;
                case "weight_unit":
                    account.weightUnit = isNull ? null : value.getAsString();
                    break;
                case "measurement_system":
                    account.measurementSystem = isNull ? null : value.getAsString();
                    break;
                default:
                    break;
            }
        }
        return userReply(200, account);
    }

    private void delete(Account account) {
        accounts.remove(account.id);
        for (Iterator<Session> it = idTokens.values().iterator(); it.hasNext(); ) {
            if (it.next().userId == account.id) {
                it.remove();
            }
        }
        refreshTokens.values().removeAll(Collections.singleton(account.id));
        for (DeleteListener listener : deleteListeners) {
            listener.accountDeleted(account.id);
        }
    }

    /**
     * Takes the part named user[profile_picture] of a multipart body (or the whole body when it
     * is not multipart) as the new picture.
     */
    private Reply updatePicture(Account account, Call call) {
        String contentType = call.header("Content-Type");
        byte[] picture = call.body;
        String pictureType = contentType;
        if (contentType != null && contentType.startsWith("multipart/")) {
            picture = null;
            String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            for (byte[] part : split(call.body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
                int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (headerEnd < 0) {
                    continue;
                }
                String headers = new String(part, 0, headerEnd, StandardCharsets.ISO_8859_1);
                if (headers.contains("name=\"user[profile_picture]\"")) {
                    int end = part.length;
                    if (end >= 2 && part[end - 2] == '\r' && part[end - 1] == '\n') {
                        end -= 2;
                    }
                    picture = java.util.Arrays.copyOfRange(part, headerEnd + 4, end);
                    pictureType = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                    if (pictureType.equals(headers)) {
                        pictureType = "application/octet-stream";
                    }
                }
            }
        }
        if (picture == null || picture.length == 0) {
            return Reply.error(422, "profile_picture", "blank");
        }
        account.picture = picture;
        account.pictureType = pictureType != null ? pictureType : "application/octet-stream";
        account.pictureVersion++;
        String extension = account.pictureType.contains("png") ? "png" : "jpg";
        String url = baseUrl + "user/v1/profile/pictures/" + account.id + "-" + account.pictureVersion + "." + extension;
        Map<String, String> pictures = new LinkedHashMap<>();
        pictures.put("small", url);
        pictures.put("medium", url);
        pictures.put("large", url);
        account.profilePictures = pictures;
        return userReply(200, account);
    }

    private Reply picture(String file) {
        int dash = file.indexOf('-');
        int dot = file.indexOf('.');
        if (dash < 0 || dot < dash) {
            return null;
        }
        try {
            Account account = accounts.get(Integer.parseInt(file.substring(0, dash)));
            int version = Integer.parseInt(file.substring(dash + 1, dot));
            if (account == null || account.picture == null || version != account.pictureVersion) {
                return null;
            }
            return new Reply(200, account.pictureType, account.picture);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** GET/PATCH user/v1/status/{product} and GET user/v1/status/{product}/{key}. */
    private Reply status(Account account, Call call) {
        String[] segments = call.segments();
        if (segments.length < 4 || segments.length > 5) {
            return null;
        }
        Map<String, String> values = account.status.get(segments[3]);
        if (values == null) {
            values = new LinkedHashMap<>();
            account.status.put(segments[3], values);
        }
        if (segments.length == 5 && call.method.equals("GET")) {
            JsonObject status = new JsonObject();
            String value = values.get(segments[4]);
            status.addProperty(segments[4], value != null ? value : "");
            return statusReply(status);
        } else if (segments.length == 4 && call.method.equals("GET")) {
            return statusReply(BackendServers.GSON.toJsonTree(values).getAsJsonObject());
        } else if (segments.length == 4 && call.method.equals("PATCH")) {
            JsonObject update = call.json().getAsJsonObject("status");
            if (update != null) {
                for (Map.Entry<String, JsonElement> entry : update.entrySet()) {
                    if (entry.getValue().isJsonNull()) {
                        values.remove(entry.getKey());
                    } else {
                        values.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
            return Reply.noContent();
        }
        return null;
    }

    private Reply products(Map<String, String> query) {
        JsonArray products = new JsonArray();
        for (JsonElement element : catalog.products()) {
            JsonObject product = element.getAsJsonObject();
            if (matches(query.get("brand_type"), product, "type") && matches(query.get("platform"), product, "platform")) {
                JsonObject copy = product.deepCopy();
                copy.addProperty("country", query.get("country"));
                products.add(copy);
            }
        }
        JsonObject body = new JsonObject();
        body.add("products", products);
        return Reply.ok(body);
    }

    /**
     * Checks a store purchase the user claims. The stand-in cannot ask the store whether it was
     * paid, so a claim makes no one paid.
     */
    private Reply claim(JsonObject claim) {
        String productId = claim != null ? text(claim, "subscription_id") : null;
        String token = claim != null ? text(claim, "purchase_token") : null;
        if (token == null || token.isEmpty()) {
            return Reply.error(422, "purchase_token", "blank");
        }
        JsonObject product = null;
        for (JsonElement element : catalog.products()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(productId)) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            return Reply.error(422, "subscription_id", "invalid");
        }
        return Reply.noContent();
    }

    /**
     * The campaign pop-ups of a platform the user has not acted on yet. The stand-in runs one
     * campaign, in English for every locale.
     */
    private Reply campaigns(Account account, String platform) {
        JsonArray campaigns = new JsonArray();
        if (platform.equals("android") && !account.campaignActivity.containsKey(COACH_CAMPAIGN_ID)) {
            JsonObject images = new JsonObject();
            for (String size : new String[]{"small", "medium", "large"}) {
                images.addProperty(size, BackendServers.GYM_BASE_URL + "static/campaign_coach_" + size + ".png");
            }
            JsonObject campaign = new JsonObject();
            campaign.addProperty("id", COACH_CAMPAIGN_ID);
            campaign.add("images", images);
            campaign.addProperty("title", "Train with your coach");
            campaign.addProperty("text", "A weekly plan that adapts to every workout you log.");
            campaign.addProperty("whats_new_text", "New: the coach");
            campaign.addProperty("link_text", "Show me");
            campaign.addProperty("link_url", BackendServers.GYM_BASE_URL + "static/texts");
            campaign.addProperty("uses_button_for_link", true);
            campaign.addProperty("uses_action_button", false);
            campaign.addProperty("ga_tracking_event_for_link_button", "campaign_coach_link");
            campaign.addProperty("ga_tracking_event_for_close_button", "campaign_coach_close");
            campaign.addProperty("theme", "gym");
            campaigns.add(campaign);
        }
        JsonObject body = new JsonObject();
        body.add("campaigns", campaigns);
        return Reply.ok(body);
    }

    /** Stores what the user did with a campaign pop-up ({"campaign": {"id", "activity"}}). */
    private Reply updateCampaign(Account account, JsonObject campaign) {
        String activity = campaign != null ? text(campaign, "activity") : null;
        if (activity == null || !campaign.has("id") || campaign.get("id").getAsInt() != COACH_CAMPAIGN_ID) {
            return Reply.error(422, "campaign", "invalid");
        }
        account.campaignActivity.put(COACH_CAMPAIGN_ID, activity);
        return Reply.noContent();
    }

    private Account newAccount() {
        Account account = new Account();
        account.id = nextId++;
        accounts.put(account.id, account);
        return account;
    }

    private Account findByEmail(String email) {
        for (Account account : accounts.values()) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private void sendConfirmation(Account account) {
        send(new Mail(account.email, "Please confirm your e-mail address",
                "Open this link to confirm your account: " + baseUrl
                        + "user/v1/auth/password/confirm?token=" + account.confirmationToken));
    }

    /** Keeps the mail for {@link BackendServers#sentMails()} and prints it. */
    private void send(Mail mail) {
        mails.add(mail);
        System.out.println("[backend stand-in] mail sent\n" + mail);
    }

    /** A new session: {"auth": {...}, "user": {...}}. */
    private JsonObject login(Account account) {
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, account.id);
        JsonObject body = new JsonObject();
        body.add("auth", issueIdToken(account.id, refreshToken));
        body.add("user", BackendServers.GSON.toJsonTree(account));
        return body;
    }

    private JsonObject issueIdToken(int userId, String refreshToken) {
        String idToken = UUID.randomUUID().toString().replace("-", "");
        idTokens.put(idToken, new Session(userId, refreshToken,
                System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000));
        JsonObject auth = new JsonObject();
        auth.addProperty("id_token", idToken);
        auth.addProperty("refresh_token", refreshToken);
        auth.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        return auth;
    }

    private static Reply userReply(int status, Account account) {
        JsonObject body = new JsonObject();
        body.add("user", BackendServers.GSON.toJsonTree(account));
        return Reply.json(status, body);
    }

    private static Reply statusReply(JsonObject status) {
        JsonObject body = new JsonObject();
        body.add("status", status);
        return Reply.ok(body);
    }

    private static Reply html(String text) {
        return new Reply(200, "text/html; charset=utf-8",
                ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static boolean matches(String wanted, JsonObject product, String key) {
        return wanted == null || wanted.equals(product.get(key).getAsString());
    }

    /** "m"/"male" and "f"/"female" to the "m"/"f" the app's Gender reads. */
    static String gender(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        return value.toLowerCase(java.util.Locale.US).startsWith("f") ? "f" : "m";
    }

    private static String text(JsonObject object, String key) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        return object.get(key).getAsString();
    }

    private static List<byte[]> split(byte[] data, byte[] separator) {
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(data, separator, 0);
        while (start >= 0) {
            int from = start + separator.length;
            int next = indexOf(data, separator, from);
            if (next < 0) {
                break;
            }
            // Skip the line break after the boundary line.
            int partStart = Math.min(from + 2, next);
            parts.add(java.util.Arrays.copyOfRange(data, partStart, next));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
