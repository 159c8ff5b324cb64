/*
 * Checks that a TreeTypeAdapter built from a JsonSerializer and a JsonDeserializer round-trips a
 * Point through Gson. A custom factory hands out the adapter only for Point, and the test expects
 * the point as the JSON string "3,4" and back.
 */
package com.google.gson.a.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TreeTypeAdapterTest {

    static class Point {
        int x, y;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adaptsSerializerAndDeserializerInGsonRoundTrip() {
        // Serializing through the context as a plain String makes the Point a JSON string
        // primitive rather than an object.
        final JsonSerializer<Point> serializer = (point, type, context) -> context.serialize(point.x + "," + point.y);
        final JsonDeserializer<Point> deserializer = (json, type, context) -> {
            // The string is read back through the context and split at the comma into x and y.
            String[] xy = context.<String>deserialize(json, String.class).split(",");
            return new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
        };
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // The factory answers only for Point; returning null for any other type lets Gson
                // fall back to its own adapters. Passing this as the last argument tells
                // TreeTypeAdapter which factory to skip when it looks up a delegate. The raw
                // TreeTypeAdapter construction is why unchecked warnings are suppressed.
                return type.getRawType() == Point.class ? new TreeTypeAdapter(serializer, deserializer, gson, type, this) : null;
            }
        }).create();

        String json = gson.toJson(new Point(3, 4));
        Point back = gson.fromJson(json, Point.class);

        // The serialized form is a quoted JSON string, so the expected text includes the quotes.
        assertEquals("\"3,4\"", json);
        assertEquals(3, back.x);
        assertEquals(4, back.y);
    }
}
