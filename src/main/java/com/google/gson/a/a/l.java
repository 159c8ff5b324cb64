package com.google.gson.a.a;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.internal.Streams;
import com.google.gson.JsonSerializationContext;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 将一个序列化/反序列化对象 与 TypeAdapter 相适配
 */
public final class l<T> extends TypeAdapter<T> {

	private final JsonSerializer<T> a;

	private final JsonDeserializer<T> b;

	private final Gson c;

	private final TypeToken<T> d;

	private final TypeAdapterFactory e;

	/**
	 * One shared instance is handed as the context argument to every serialize and deserialize
	 * call.
	 */
	private final l<T>.a_2 f = new a_2();

	/**
	 * 持有委派的type
	 */
	private TypeAdapter<T> g;

	public l(JsonSerializer<T> paramSerializer, JsonDeserializer<T> deserializer,
			Gson gson, TypeToken<T> paramTypeToken, TypeAdapterFactory paramTypeAdapterFactory) {
		this.a = paramSerializer;
		this.b = deserializer;
		this.c = gson;
		this.d = paramTypeToken;
		this.e = paramTypeAdapterFactory;
	}

	/**
	 * With no deserializer the delegate reads the stream directly. With one, the whole value is
	 * parsed into a tree first, so the deserializer gets a complete element.
	 */
	@Override public T read(JsonReader paramJsonReader) throws IOException {
		if (b == null) {
			return b().read(paramJsonReader);
		}
		JsonElement local = Streams.parse(paramJsonReader);
		if (local.isJsonNull()) {
			return null;
		}
		return b.deserialize(local, d.getType(), f);
	}

	@Override
	public void write(JsonWriter paramJsonWriter, T paramT) throws IOException {
		// With no serializer the delegate writes the value, null included. With one, null is
		// written here, so the serializer only ever gets non-null values.
		if (a == null) {
			b().write(paramJsonWriter, paramT);
			return;
		}
		if (paramT == null) {
			paramJsonWriter.nullValue();
			return;
		}
		JsonElement local = a.serialize(paramT, d.getType(), f);
		Streams.write(local, paramJsonWriter);
	}

	/**
	 * 对委派type进行获取，如果没有委派，则为该Type创建一个委派并返回
	 */
	private TypeAdapter<T> b() {
		// The delegate is looked up on first use only and then cached in g. Passing e lets Gson
		// skip that factory when it picks the delegate.
		TypeAdapter localObject = g;
		if (localObject == null) {
			localObject = c.getDelegateAdapter(e, d);
			g = localObject;
		}
		return localObject;
	}

	private final class a_2 implements JsonSerializationContext, JsonDeserializationContext {
		private a_2() {
		}
		@Override public JsonElement serialize(Object src) { return c.toJsonTree(src); }
		@Override public JsonElement serialize(Object src, Type typeOfSrc) { return c.toJsonTree(src, typeOfSrc); }
		@Override public <R> R deserialize(JsonElement json, Type typeOfT) { return c.fromJson(json, typeOfT); }
	}
}
