/*
 * When invoked, returns the classifier of the first KType in the list; both kind branches read the
 * same element.
 */
package app.serialization;

import kotlin.reflect.KType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ClassifierSupplier implements Function0 {
	public final int kind;
	public final List types;

	public ClassifierSupplier(List types, int kind) {
		this.kind = kind;
		this.types = types;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				// The list is read at invoke time, so an empty list makes get(0) throw
				// IndexOutOfBoundsException.
				return ((KType) this.types.get(0)).getClassifier();
			}
			default: {
				return ((KType) this.types.get(0)).getClassifier();
			}
		}
	}
}
