package com.dranolio.gym.external;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Image with clickable areas. The areas come from res/xml/&lt;mapName&gt;.xml: a root
 * {@code <map width=".." height="..">} giving the size of the picture the coordinates refer to,
 * and one {@code <area name=".." coords="left,top,right,bottom" .../>} per rectangle. Every
 * attribute of an area can be read with {@link Area#getValue(String)}. The image is drawn with
 * the default FIT_CENTER scaling, and the areas follow it.
 */
public class ImageMap extends ImageView {

    private final List<Area> areas = new ArrayList<>();
    private final List<onDrawListener> preShapeDrawListeners = new ArrayList<>();
    private final List<OnImageMapClickedHandler> clickedHandlers = new ArrayList<>();
    private final Matrix mapToView = new Matrix();
    private final Matrix viewToMap = new Matrix();

    private int mapWidth;
    private int mapHeight;

    public ImageMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the areas with those of the named map. A name without an xml resource throws
     * Resources.NotFoundException.
     */
    public void loadMap(String mapName) {
        areas.clear();
        int resId = getResources().getIdentifier(mapName, "xml", getContext().getPackageName());
        XmlResourceParser parser = getResources().getXml(resId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("map".equals(parser.getName())) {
                    mapWidth = parser.getAttributeIntValue(null, "width", 0);
                    mapHeight = parser.getAttributeIntValue(null, "height", 0);
                } else if ("area".equals(parser.getName())) {
                    Area area = new Area();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        area.values.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    String[] coords = area.getValue("coords").split(",");
                    area.rect.set(Float.parseFloat(coords[0].trim()), Float.parseFloat(coords[1].trim()),
                            Float.parseFloat(coords[2].trim()), Float.parseFloat(coords[3].trim()));
                    areas.add(area);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read image map " + mapName, e);
        } finally {
            parser.close();
        }
    }

    public void addOnPreShapeDrawListener(onDrawListener listener) {
        preShapeDrawListeners.add(listener);
    }

    public void addOnImageMapClickedHandler(OnImageMapClickedHandler handler) {
        clickedHandlers.add(handler);
    }

    /**
     * Maps picture coordinates of the map to view coordinates. False while there is no image or
     * no map.
     */
    private boolean updateMatrices() {
        Drawable drawable = getDrawable();
        if (drawable == null || mapWidth <= 0 || mapHeight <= 0) {
            return false;
        }
        mapToView.set(getImageMatrix());
        mapToView.preScale(drawable.getIntrinsicWidth() / (float) mapWidth,
                drawable.getIntrinsicHeight() / (float) mapHeight);
        mapToView.postTranslate(getPaddingLeft(), getPaddingTop());
        return mapToView.invert(viewToMap);
    }

    /**
     * Each area's listeners run first, so they can set the bitmap that is then drawn centred on
     * the area.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateMatrices()) {
            return;
        }
        float[] center = new float[2];
        for (Area area : areas) {
            for (onDrawListener listener : preShapeDrawListeners) {
                listener.onPreDraw(area);
            }
            if (area.bitmap != null) {
                center[0] = area.rect.centerX();
                center[1] = area.rect.centerY();
                mapToView.mapPoints(center);
                canvas.drawBitmap(area.bitmap, center[0] - area.bitmap.getWidth() / 2f,
                        center[1] - area.bitmap.getHeight() / 2f, null);
            }
        }
    }

    /**
     * A tap that ends inside one or more areas calls the handlers once, with the first of them
     * (in map order) and the list of all areas under the tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || !updateMatrices()) {
            return super.onTouchEvent(event);
        }
        float[] point = {event.getX(), event.getY()};
        viewToMap.mapPoints(point);
        List<Area> clickedAreas = new ArrayList<>();
        for (Area area : areas) {
            if (area.rect.contains(point[0], point[1])) {
                clickedAreas.add(area);
            }
        }
        if (!clickedAreas.isEmpty()) {
            for (OnImageMapClickedHandler handler : clickedHandlers) {
                handler.onImageMapClicked(clickedAreas.get(0), this, clickedAreas);
            }
            performClick();
        }
        return true;
    }

    /**
     * One rectangle of the map with the attributes it was declared with.
     */
    public static class Area {
        private final Map<String, String> values = new HashMap<>();
        private final RectF rect = new RectF();
        private Bitmap bitmap;

        public String getName() {
            return values.get("name");
        }

        public String getValue(String key) {
            return values.get(key);
        }

        /**
         * The bitmap shown on the area from the next draw on; null shows nothing.
         */
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public interface onDrawListener {
        void onPreDraw(Area area);
    }

    public interface OnImageMapClickedHandler {
        void onImageMapClicked(Area area, ImageMap sender, List<Area> clickedAreas);

        void onBubbleClicked(int id);
    }
}
