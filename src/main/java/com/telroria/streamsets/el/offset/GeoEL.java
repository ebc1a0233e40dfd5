/*
 * Exposes two static expression-language functions under one shared prefix, both delegating the
 * geohash work to GeoHashUtil; the second wraps each hash string it gets back in a pipeline Field,
 * so the result can be used as a list value.
 */
package com.telroria.streamsets.el.offset;

import com.streamsets.pipeline.api.ElDef;
import com.streamsets.pipeline.api.ElFunction;
import com.streamsets.pipeline.api.ElParam;
import com.streamsets.pipeline.api.Field;
import com.thyssenkrupp.tkse.GeoHashUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of Geo functions for the Expression Language.
 *
 * All functions need to be static and annotated with ElFunction annotation.
 */
@ElDef
public class GeoEL {

    /**
     * Both functions share this prefix, so expressions call them as geo:geohash and
     * geo:geohashOfCoverBoundingBox.
     */
    private final static String GEO = "geo";

    @ElFunction(
            prefix = GEO,
            name = "geohash",
            description = "Returns a GeoHash for a latitude/longitude pair and a length.")
    public static String geohash(@ElParam("latitude") double latitude,@ElParam("longitude") double longitude,
                                                  @ElParam("length") int length) {
        // Arguments pass through unchanged; length is not range-checked here.
        return GeoHashUtil.geohash(latitude, longitude, length);
    }

    @ElFunction(
            prefix = GEO,
            name = "geohashOfCoverBoundingBox",
            description = "Returns a list of GeoHashes for the covering bounding box of the geometry passed in WKT format.")
    public static List<Field> geohashOfCoverBoundingBox(@ElParam("geometryWKT") String geometryWKT,
                                                        @ElParam("length") int length) {
        List<Field> fields = new ArrayList<>();

        List<String> result = GeoHashUtil.coverBoundingBox(geometryWKT, length);

        // Hashes keep the order coverBoundingBox returned them in; an empty result yields an empty
        // list.
        result.iterator().forEachRemaining((e) -> { fields.add(Field.create(e)); } );

        return fields;
    }

}
