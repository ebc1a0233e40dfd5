/*
 * Tests the geo EL functions by evaluating expression strings with an evaluator bound to GeoEL
 * under the "geo" prefix, checking each function's returned value or its failure.
 */
package com.telroria.streamsets.el.offset;

import com.streamsets.pipeline.api.Field;
import com.streamsets.pipeline.api.el.ELEvalException;
import com.streamsets.pipeline.sdk.ElUtil;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class GeoELTest {

    /**
     * A new evaluator with empty variables is built on every call, and the raw Object result keeps
     * the returned type visible to assertEquals.
     */
    private static Object eval(String expression) throws ELEvalException {
        return ElUtil.createElEval("geo", GeoEL.class).eval(ElUtil.createELVars(), expression, Object.class);
    }

    @Test
    public void testGeohash() throws Exception {
        assertEquals("u33db2m", eval("${geo:geohash(52.5163, 13.3777, 7)}"));
    }

    @Test
    public void testGeohashOfCoverBoundingBox() throws Exception {
        // WKT puts longitude first, so this line's envelope spans 13.3 to 13.4 longitude; the
        // result must be Field-wrapped strings in this order.
        assertEquals(Arrays.asList(Field.create("u336"), Field.create("u33d")),
                eval("${geo:geohashOfCoverBoundingBox('LINESTRING (13.3 52.5, 13.4 52.55)', 4)}"));
    }

    @Test(expected = ELEvalException.class)
    public void testGeohashOfCoverBoundingBoxInvalidWKT() throws Exception {
        // Unparseable WKT must surface from the evaluator as ELEvalException.
        eval("${geo:geohashOfCoverBoundingBox('NOT WKT', 4)}");
    }

}
