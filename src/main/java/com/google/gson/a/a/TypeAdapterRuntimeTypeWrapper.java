/*
 * Wraps the adapter for a declared type so that writes can follow the value's runtime class, while
 * reads pass straight to the delegate. On write, getRuntimeTypeIfMoreSpecific decides whether the
 * runtime class replaces the declared type, and the Gson held in context supplies the adapter for
 * that class.
 */
package com.google.gson.a.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {

	private final Gson context;

	private final TypeAdapter<T> delegate;

	private final Type type;

	TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
		this.context = context;
		this.delegate = delegate;
		this.type = type;
	}

	/**
	 * 返回委托的 read 方法
	 */
	@Override public T read(JsonReader in) throws IOException {
		return delegate.read(in);
	}

	/**
	 * 对出入的对象进行 write 操作
	 * 如果传入的对象是委托的类型的子类，则根据 传入的对象的 class 重新获取 TypeAdapter
	 */
	@Override public void write(JsonWriter out, T value) throws IOException {
		// The adapter for the declared type is used unless the runtime type differs. If it
		// differs, the runtime adapter is used, except when that adapter is a ReflectiveTypeAdapterFactory.Adapter and the delegate is not;
		// then the delegate is kept.
		TypeAdapter chosen = delegate;
		Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
		// This is an identity comparison: a value whose class is exactly the declared class
		// returns the same Class object, so the delegate is kept. Example: declared Object and the
		// value "abc" give String.class and the String adapter.
		if (runtimeType != type) {
			chosen = context.getAdapter(TypeToken.get(runtimeType));
			if (((chosen instanceof ReflectiveTypeAdapterFactory.Adapter))
					&& (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter))) {
				chosen = delegate;
			}
		}

		chosen.write(out, value);
	}

	/**
	 * 获取并返回传入对象的实际类型的运行时 的Type，即其自身类型
	 */
	private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
		// Only Object, type variables and plain classes are swapped for the runtime class.
		// Parameterized and array types, and null values, keep the declared type.
		if ((value != null) && ((type == Object.class)
				|| ((type instanceof TypeVariable)) || ((type instanceof Class)))) {
			// Example: a declared type of Number with an Integer value becomes Integer.class.
			type = value.getClass();
		}
		return type;
	}
}
