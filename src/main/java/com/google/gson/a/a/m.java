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

final class m<T> extends TypeAdapter<T> {

	private final Gson a;

	private final TypeAdapter<T> b;

	private final Type c;

	m(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
		this.a = gson;
		this.b = delegate;
		this.c = declaredType;
	}

	/**
	 * 返回委托的 read 方法
	 */
	@Override public T read(JsonReader paramJsonReader) throws IOException {
		return b.read(paramJsonReader);
	}

	/**
	 * 对出入的对象进行 write 操作
	 * 如果传入的对象是委托的类型的子类，则根据 传入的对象的 class 重新获取 TypeAdapter
	 */
	@Override public void write(JsonWriter paramJsonWriter, T paramT) throws IOException {
		// The adapter for the declared type is used unless the runtime type differs. If it
		// differs, the runtime adapter is used, except when that adapter is a ReflectiveTypeAdapterFactory.Adapter and b is not;
		// then b is kept.
		TypeAdapter localTypeAdapter = b;
		Type localType = a(c, paramT);
		if (localType != c) {
			localTypeAdapter = a.getAdapter(TypeToken.get(localType));
			if (((localTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter))
					&& (!(b instanceof ReflectiveTypeAdapterFactory.Adapter))) {
				localTypeAdapter = b;
			}
		}

		localTypeAdapter.write(paramJsonWriter, paramT);
	}

	/**
	 * 获取并返回传入对象的实际类型的运行时 的Type，即其自身类型
	 */
	private Type a(Type paramType, Object paramT) {
		// Only Object, type variables and plain classes are swapped for the runtime class.
		// Parameterized and array types, and null values, keep the declared type.
		if ((paramT != null) && ((paramType == Object.class)
				|| ((paramType instanceof TypeVariable)) || ((paramType instanceof Class)))) {
			paramType = paramT.getClass();
		}
		return paramType;
	}
}
