/*
 * Bridges a JsonSerializer and JsonDeserializer to Gson's streaming TypeAdapter for one TypeToken.
 * Writing turns the value into a JsonElement with the serializer and streams that tree out.
 * Reading parses one whole value into a tree and hands it to the deserializer. When either half is
 * null, that direction falls through to the delegate, which Gson supplies lazily through
 * getDelegateAdapter. Nested calls made through the context go back to the same Gson instance.
 */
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
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {

	private final JsonSerializer<T> serializer;

	private final JsonDeserializer<T> deserializer;

	private final Gson gson;

	private final TypeToken<T> typeToken;

	private final TypeAdapterFactory skipPast;

	/**
	 * One shared instance is handed as the context argument to every serialize and deserialize
	 * call.
	 */
	private final GsonContextImpl context = new GsonContextImpl();

	/**
	 * 持有委派的type
	 */
	private TypeAdapter<T> delegate;

	public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
			Gson gson, TypeToken<T> typeToken, TypeAdapterFactory skipPast) {
		this.serializer = serializer;
		this.deserializer = deserializer;
		this.gson = gson;
		this.typeToken = typeToken;
		this.skipPast = skipPast;
	}

	/**
	 * With no deserializer the delegate reads the stream directly. With one, the whole value is
	 * parsed into a tree first, so the deserializer gets a complete element.
	 */
	@Override public T read(JsonReader in) throws IOException {
		if (deserializer == null) {
			return delegate().read(in);
		}
		// Streams.parse consumes exactly one value from the reader, nested contents included, so
		// the reader ends up just past it.
		JsonElement value = Streams.parse(in);
		// A JSON null returns null without reaching the deserializer, so deserializers never get
		// JsonNull at the top level.
		if (value.isJsonNull()) {
			return null;
		}
		// typeToken.getType() keeps generic arguments, so an adapter for List<String> passes
		// List<String> rather than the raw List.
		return deserializer.deserialize(value, typeToken.getType(), context);
	}

	@Override
	public void write(JsonWriter out, T value) throws IOException {
		// With no serializer the delegate writes the value, null included. With one, null is
		// written here, so the serializer only ever gets non-null values.
		if (serializer == null) {
			delegate().write(out, value);
			return;
		}
		if (value == null) {
			out.nullValue();
			return;
		}
		JsonElement tree = serializer.serialize(value, typeToken.getType(), context);
		Streams.write(tree, out);
	}

	/**
	 * 对委派type进行获取，如果没有委派，则为该Type创建一个委派并返回
	 */
	private TypeAdapter<T> delegate() {
		// The delegate is looked up on first use only and then cached. Passing skipPast lets Gson
		// skip that factory when it picks the delegate.
		TypeAdapter<T> d = delegate;
		if (d == null) {
			d = gson.getDelegateAdapter(skipPast, typeToken);
			delegate = d;
		}
		return d;
	}

	private final class GsonContextImpl implements JsonSerializationContext, JsonDeserializationContext {
		private GsonContextImpl() {
		}
		/**
		 * Every context call goes back to the full Gson, so a serializer that asks it to handle a
		 * value of its own declared type comes back into this adapter.
		 */
		@Override public JsonElement serialize(Object src) { return gson.toJsonTree(src); }
		@Override public JsonElement serialize(Object src, Type typeOfSrc) { return gson.toJsonTree(src, typeOfSrc); }
		@Override public <R> R deserialize(JsonElement json, Type typeOfT) { return gson.fromJson(json, typeOfT); }
	}
}
