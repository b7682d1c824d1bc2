/*
 * Provides one shared Gson whose String handling turns a JSON null into an empty string on
 * reading, while still writing a null String out as JSON null. Both fields are static: getInstance
 * creates the holder under a class lock, and getGson builds the Gson on its first call and returns
 * that same object afterwards.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHelper {
    public static GsonHelper instance;
    public static Gson gson;

    public static GsonHelper getInstance() {
        synchronized (GsonHelper.class) {
            if (instance == null)
                instance = new GsonHelper();
        }
        return instance;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory()).create();
        }
        return gson;
    }


    public class StringAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Gson asks this factory about every type it handles; only an exact String raw type
            // gets the custom adapter.
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                // Returning null tells Gson this factory does not handle the type, so Gson's own
                // adapters are used.
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    public class StringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                /*obj是 null*/
                reader.nextNull();
                // A String field that is null in the JSON reads back as "" rather than null.
                return "";
            }
            /*否则直接返回*/
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as null, so a null field serialized and then parsed again comes
            // back as "".
            if (value == null) {
                /* 字段值为null时写出null */
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
