// Stand-in for what the user profile's sign-in reaches outside the app, which cannot be had here:
// Google's account service that play-services-auth's sign-in activity asks, the LinkedIn app's
// authorize activity, the LinkedIn REST API and the hosts of the accounts' photos. The activities'
// answers are result intents built from the request; one HTTP server on 127.0.0.1 serves the API
// (the app reaches it through the setting "linkedin.api") and the photo.
package stubs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public final class SignInServices implements Closeable {
    public static final String LINKEDIN = "com.linkedin.android";
    public final String givenName;
    public final String familyName;
    public final String email;
    /** The photo both services give for the account: a PNG of one colour. */
    public final byte[] photo;
    private final HttpServer server;
    /** Tokens the LinkedIn app issued, with the scopes each grants. */
    private final Map<String, String> grants = new ConcurrentHashMap<>();

    public SignInServices(String givenName, String familyName, String email, int colour) throws IOException {
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        photo = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("linkedin.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public String name() {
        return givenName + " " + familyName;
    }

    public Uri photoUrl() {
        return Uri.parse(System.getProperty("linkedin.api") + "/photo/" + Uri.encode(email) + ".png");
    }

    /**
     * Google's account service, as play-services-auth's SignInHubActivity asks it: the signed-in
     * account, holding the scopes the request asked for.
     */
    public Intent googleSignIn(Intent request) throws ReflectiveOperationException {
        if (!"com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(request.getAction()) || !"com.google.android.gms".equals(request.getPackage())) {
            return null;
        }
        SignInConfiguration config = request.getParcelableExtra("config");
        Set<Scope> granted = new HashSet<>(config.zzt().getScopes());
        String mail = granted.contains(new Scope(Scopes.EMAIL)) ? email : null;
        // Every requested scope is granted without a consent step, and the account carries no ID
        // token or server auth code even when the request's configuration asks for one, as the
        // real service can issue.
        GoogleSignInAccount account = GoogleSignInAccount.create(UUID.nameUUIDFromBytes(email.getBytes()).toString(), null, mail,
                name(), givenName, familyName, photoUrl(), System.currentTimeMillis() / 1000 + 3600, email, granted);
        // the service's answer holds the account in a SignInAccount, which only the library makes
        Constructor<SignInAccount> signIn = SignInAccount.class.getDeclaredConstructor(String.class, GoogleSignInAccount.class, String.class);
        signIn.setAccessible(true);
        return new Intent().putExtra("signInAccount", signIn.newInstance(email, account, account.getId()));
    }

    /** Installs the LinkedIn app at that version code, with its authorize activity. */
    public void installLinkedIn(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = LINKEDIN;
        info.versionCode = versionCode;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = LINKEDIN;
        activity.name = "com.linkedin.android.liauthlib.thirdparty.LiThirdPartyAuthorizeActivity";
        info.activities = new ActivityInfo[] {activity};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The LinkedIn app's authorize activity: a token, valid for an hour, for the scopes asked. */
    public Intent linkedInAuthorize(Intent request) {
        String scopes = request.getStringExtra("com.linkedin.thirdpartysdk.SCOPE_DATA");
        if (!"com.linkedin.android.auth.AUTHORIZE_APP".equals(request.getAction()) || scopes == null) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        grants.put(token, scopes);
        return new Intent().putExtra("token", token).putExtra("expiresOn", System.currentTimeMillis() + 3600_000L);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        // Tokens never expire here, although linkedInAuthorize reports an expiry an hour ahead,
        // while the real API refuses an expired token.
        String scopes = auth.startsWith("Bearer ") ? grants.get(auth.substring(7)) : null;
        if (path.equals("/photo/" + email + ".png")) {
            reply(exchange, 200, "image/png", photo);
        } else if (!path.startsWith("/v1/people/~:(") || !path.endsWith(")")) {
            reply(exchange, 404, "text/plain", new byte[0]);
        } else if (scopes == null || !"json".equals(exchange.getRequestHeaders().getFirst("x-li-format"))) {
            reply(exchange, 401, "application/json", "{\"status\":401}".getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 200, "application/json", member(path.substring(14, path.length() - 1).split(","), scopes));
        }
    }

    /** The member's fields the request names, each as far as the token's scopes allow. */
    private byte[] member(String[] fields, String scopes) {
        JSONObject json = new JSONObject();
        try {
            for (String field : fields) {
                boolean basic = scopes.contains("r_basicprofile");
                String value = field.equals("email-address") ? (scopes.contains("r_emailaddress") ? email : null)
                        : !basic ? null
                        : field.equals("first-name") ? givenName
                        : field.equals("last-name") ? familyName
                        : field.equals("formatted-name") ? name()
                        : field.equals("picture-url") ? photoUrl().toString() : null;
                if (value != null) {
                    String[] words = field.split("-");
                    StringBuilder key = new StringBuilder(words[0]);
                    for (int i = 1; i < words.length; i++) {
                        key.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
                    }
                    json.put(key.toString(), value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("linkedin.api");
    }
}
