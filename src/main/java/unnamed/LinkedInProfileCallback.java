/*
 * Handles the LinkedIn profile response. It reads the email, formatted name and picture URL from
 * the JSON, stores the name and email, writes null for the phone, and marks linkedin as the photo
 * source. When a picture URL is present, an ImageLoadTask fetches it asynchronously, so the photo
 * can arrive after onProfileLoaded has been called. onError only fills a local array.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

final class LinkedInProfileCallback implements ResponseListener {
    final AccountLoginController owner;

    LinkedInProfileCallback(AccountLoginController controller) {
        this.owner = controller;
    }

    @Override
    public final void onResponse(HttpResponse response) {
        Object[] args4 = new Object[1];
        args4[0] = " sendLinkedInReqeust, success";
        JSONObject json = response.getResponseJson();
        // optString yields an empty string for a missing key, so a response without pictureUrl
        // skips the image download.
        String email = StringUtils.nullToEmpty(json.optString("emailAddress"));
        String firstName = StringUtils.nullToEmpty(json.optString("firstName"));
        String lastName = StringUtils.nullToEmpty(json.optString("lastName"));
        String name = StringUtils.nullToEmpty(json.optString("formattedName"));
        String imageUrl = StringUtils.nullToEmpty(json.optString("pictureUrl"));
        Object[] args3 = new Object[3];
        args3[0] = response.toString();
        args3[1] = email;
        args3[2] = name;
        ProfileUtils.saveUserDetails(name, email, null);
        ProfileUtils.savePhotoSource("linkedin");

        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoadTask task = new ImageLoadTask(imageUrl, owner.dialog3.activity, owner.dialog3.dialogView, "linkedin");
            AppContext.executeAsync(task, new Void[0]);
        }
        // invalidate only requests a redraw; the login dialog's name label is not updated here.
        owner.dialog3.dialogView.invalidate();
        owner.dialog3.onProfileLoaded(imageUrl);
    }

    @Override
    public final void onError() {
        Object[] args4 = new Object[1];
        args4[0] = " sendLinkedInReqeust, failed";
    }
}
