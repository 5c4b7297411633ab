/*
 * Converts CampaignPopupItem.ItemImage to and from a JSON object with the keys small, medium and
 * large, through the Gson TypeAdapter that CampaignPopupItem.ItemImage.typeAdapter returns. write
 * always emits all three keys in that fixed order. read accepts the keys in any order, ignores
 * unknown keys and explicit nulls, and then builds an AutoValue_CampaignPopupItem_ItemImage from
 * the values it found.
 */
package com.dranolio.core.user.campaign.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CampaignPopupItem_ItemImage extends $$AutoValue_CampaignPopupItem_ItemImage {

  $AutoValue_CampaignPopupItem_ItemImage(
      String small,
      String medium,
      String large) {
    super(small, medium, large);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CampaignPopupItem.ItemImage> {

    private final TypeAdapter<String> smallAdapter;
    private final TypeAdapter<String> mediumAdapter;
    private final TypeAdapter<String> largeAdapter;

    /**
     * All three fields hold the same Gson String adapter, fetched once when this adapter is built
     * so that read and write do not look it up on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.smallAdapter = gson.getAdapter(String.class);
      this.mediumAdapter = gson.getAdapter(String.class);
      this.largeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CampaignPopupItem.ItemImage object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("small");
      smallAdapter.write(jsonWriter, object.getSmall());
      jsonWriter.name("medium");
      mediumAdapter.write(jsonWriter, object.getMedium());
      jsonWriter.name("large");
      largeAdapter.write(jsonWriter, object.getLarge());
      jsonWriter.endObject();
    }

    @Override
    public CampaignPopupItem.ItemImage read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // A key that is absent from the JSON leaves its local at null, and that null is what the
      // constructor receives.
      String small = null;
      String medium = null;
      String large = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the field keeps its null default; nextNull is
        // needed to move the reader past the null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "small": {
            small = smallAdapter.read(jsonReader);
            break;
          }
          case "medium": {
            medium = mediumAdapter.read(jsonReader);
            break;
          }
          case "large": {
            large = largeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, including nested objects
            // or arrays, so extra fields do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"small":"a","large":null,"x":1} yields small "a", medium null and large null.
      return new AutoValue_CampaignPopupItem_ItemImage(small, medium, large);
    }
  }

}
