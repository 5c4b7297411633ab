/*
 * Adds Gson JSON conversion for CampaignPopupItem on top of the value class, whose constructor it
 * only forwards. GsonTypeAdapter looks up one field adapter per property from the Gson instance
 * when it is built. write emits a JSON object keyed like the @SerializedName annotations, and read
 * parses such an object into locals and builds an AutoValue_CampaignPopupItem from them. Written
 * output omits null optional fields, and read treats a missing key the same as a JSON null.
 */
package com.dranolio.core.user.campaign.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CampaignPopupItem extends $$AutoValue_CampaignPopupItem {

  /**
   * Passes all twelve arguments through unchanged; the null checks run in the superclass
   * constructor.
   */
  $AutoValue_CampaignPopupItem(
      final int id,
      final CampaignPopupItem.ItemImage itemImage,
      final String title,
      final String text,
      final String whatsNewText,
      final String nullableLinkText,
      final String nullableLinkUrl,
      final Boolean usesButtonForLink,
      final Boolean usesActionButtons,
      final String nullableLinkButtonTrackingEvent,
      final String closeButtonTrackingEvent,
      final String stringTheme) {
    super(
        id,
        itemImage,
        title,
        text,
        whatsNewText,
        nullableLinkText,
        nullableLinkUrl,
        usesButtonForLink,
        usesActionButtons,
        nullableLinkButtonTrackingEvent,
        closeButtonTrackingEvent,
        stringTheme);
  }

  /**
   * Keeps no per-call state, only the final field adapters, so one instance can convert many items
   * in turn.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CampaignPopupItem> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<CampaignPopupItem.ItemImage> itemImageAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> whatsNewTextAdapter;
    private final TypeAdapter<String> nullableLinkTextAdapter;
    private final TypeAdapter<String> nullableLinkUrlAdapter;
    private final TypeAdapter<Boolean> usesButtonForLinkAdapter;
    private final TypeAdapter<Boolean> usesActionButtonsAdapter;
    private final TypeAdapter<String> nullableLinkButtonTrackingEventAdapter;
    private final TypeAdapter<String> closeButtonTrackingEventAdapter;
    private final TypeAdapter<String> stringThemeAdapter;

    /**
     * Adapters are resolved once here, so they follow whatever adapters the given Gson has
     * registered, including the one it uses for ItemImage.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.itemImageAdapter = gson.getAdapter(CampaignPopupItem.ItemImage.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.whatsNewTextAdapter = gson.getAdapter(String.class);
      this.nullableLinkTextAdapter = gson.getAdapter(String.class);
      this.nullableLinkUrlAdapter = gson.getAdapter(String.class);
      this.usesButtonForLinkAdapter = gson.getAdapter(Boolean.class);
      this.usesActionButtonsAdapter = gson.getAdapter(Boolean.class);
      this.nullableLinkButtonTrackingEventAdapter = gson.getAdapter(String.class);
      this.closeButtonTrackingEventAdapter = gson.getAdapter(String.class);
      this.stringThemeAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final CampaignPopupItem object
        ) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The int id is boxed to Integer for the adapter.
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("images");
      itemImageAdapter.write(jsonWriter, object.getItemImage());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.getText());
      jsonWriter.name("whats_new_text");
      whatsNewTextAdapter.write(jsonWriter, object.getWhatsNewText());
      // The three optional fields are written only when non-null, so a missing link produces no
      // "link_text" key rather than a JSON null.
      if (object.getNullableLinkText() != null) {
        jsonWriter.name("link_text");
        nullableLinkTextAdapter.write(jsonWriter, object.getNullableLinkText());
      }
      if (object.getNullableLinkUrl() != null) {
        jsonWriter.name("link_url");
        nullableLinkUrlAdapter.write(jsonWriter, object.getNullableLinkUrl());
      }
      // Required fields are written unconditionally, because the value class guarantees they are
      // non-null.
      jsonWriter.name("uses_button_for_link");
      usesButtonForLinkAdapter.write(jsonWriter, object.getUsesButtonForLink());
      jsonWriter.name("uses_action_button");
      usesActionButtonsAdapter.write(jsonWriter, object.getUsesActionButtons());
      if (object.getNullableLinkButtonTrackingEvent() != null) {
        jsonWriter.name("ga_tracking_event_for_link_button");
        nullableLinkButtonTrackingEventAdapter.write(jsonWriter, object.getNullableLinkButtonTrackingEvent());
      }
      jsonWriter.name("ga_tracking_event_for_close_button");
      closeButtonTrackingEventAdapter.write(jsonWriter, object.getCloseButtonTrackingEvent());
      jsonWriter.name("theme");
      stringThemeAdapter.write(jsonWriter, object.getStringTheme());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public CampaignPopupItem read(
        final JsonReader jsonReader
        ) throws IOException {
      // Throws IllegalStateException if the next token is not the start of an object.
      jsonReader.beginObject();
      String nextName;
      // Defaults for absent keys: 0 for id and null for everything else.
      int id = 0;
      CampaignPopupItem.ItemImage itemImage = null;
      String title = null;
      String text = null;
      String whatsNewText = null;
      String nullableLinkText = null;
      String nullableLinkUrl = null;
      Boolean usesButtonForLink = null;
      Boolean usesActionButtons = null;
      String nullableLinkButtonTrackingEvent = null;
      String closeButtonTrackingEvent = null;
      String stringTheme = null;
      // Loops until the object's closing brace, handling one name-value pair in each pass.
      while (jsonReader.hasNext()) {
        nextName = jsonReader.nextName();
        // A JSON null is skipped before dispatch and leaves the default in place. This also keeps
        // a null id from being unboxed into the int local, which would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key repeats, the last non-null value wins: "title":"A" followed by "title":"B"
        // yields B.
        switch (nextName) {
          case "id":
            id = idAdapter.read(jsonReader);
            continue;
          case "images":
            itemImage = itemImageAdapter.read(jsonReader);
            continue;
          case "title":
            title = titleAdapter.read(jsonReader);
            continue;
          case "text":
            text = textAdapter.read(jsonReader);
            continue;
          case "whats_new_text":
            whatsNewText = whatsNewTextAdapter.read(jsonReader);
            continue;
          case "link_text":
            nullableLinkText = nullableLinkTextAdapter.read(jsonReader);
            continue;
          case "link_url":
            nullableLinkUrl = nullableLinkUrlAdapter.read(jsonReader);
            continue;
          case "uses_button_for_link":
            usesButtonForLink = usesButtonForLinkAdapter.read(jsonReader);
            continue;
          case "uses_action_button":
            usesActionButtons = usesActionButtonsAdapter.read(jsonReader);
            continue;
          case "ga_tracking_event_for_link_button":
            nullableLinkButtonTrackingEvent = nullableLinkButtonTrackingEventAdapter.read(jsonReader);
            continue;
          case "ga_tracking_event_for_close_button":
            closeButtonTrackingEvent = closeButtonTrackingEventAdapter.read(jsonReader);
            continue;
          case "theme":
            stringTheme = stringThemeAdapter.read(jsonReader);
            continue;
          // Unknown keys must be consumed here; otherwise the next nextName call would find a
          // value instead of a name and fail.
          default:
            jsonReader.skipValue();
        }
      }
      // {"id":3,"extra":1}, for example, yields id 3 with every other local null. A
      // NullPointerException "Null itemImage" then follows once these values reach the
      // $$AutoValue_CampaignPopupItem checks.
      jsonReader.endObject();
      return new AutoValue_CampaignPopupItem(
          id,
          itemImage,
          title,
          text,
          whatsNewText,
          nullableLinkText,
          nullableLinkUrl,
          usesButtonForLink,
          usesActionButtons,
          nullableLinkButtonTrackingEvent,
          closeButtonTrackingEvent,
          stringTheme);
    }

  }

}
