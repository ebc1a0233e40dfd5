package com.thyssenkrupp.tkse;

import com.github.davidmoten.geo.GeoHash;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

import java.util.ArrayList;
import java.util.List;

/**
 * GeoHash helpers used by the Geo EL functions.
 */
public class GeoHashUtil {

    public static String geohash(double latitude, double longitude, int length) {
        return GeoHash.encodeHash(latitude, longitude, length);
    }

    public static List<String> coverBoundingBox(String geometryWKT, int length) {
        Envelope box;
        try {
            box = new WKTReader().read(geometryWKT).getEnvelopeInternal();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        // x is longitude, y is latitude; the box is given by its top left and bottom right corners.
        return new ArrayList<>(GeoHash.coverBoundingBox(box.getMaxY(), box.getMinX(), box.getMinY(), box.getMaxX(),
                length).getHashes());
    }

}
