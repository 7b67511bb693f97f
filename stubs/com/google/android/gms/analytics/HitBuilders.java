/*
 * Keeps each value as its String.valueOf text, so setCustomMetric(2, 2.5f) stores cm2=2.5.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for Google Analytics' hit builders: each builds the map of what was set on it.
 */
public class HitBuilders {
	protected static class HitBuilder<T extends HitBuilder<T>> {
		private final Map<String, String> params = new HashMap<String, String>();

		HitBuilder(String type) {
			params.put("type", type);
		}

		@SuppressWarnings("unchecked")
		T set(String name, Object value) {
			params.put(name, String.valueOf(value));
			return (T) this;
		}

		public T setCustomDimension(int index, String dimension) {
			return set("cd" + index, dimension);
		}

		public T setCustomMetric(int index, float metric) {
			return set("cm" + index, metric);
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(params);
		}
	}

	public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
		public ScreenViewBuilder() {
			super("screenview");
		}
	}

	public static class EventBuilder extends HitBuilder<EventBuilder> {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setCategory(String category) {
			return set("category", category);
		}

		public EventBuilder setAction(String action) {
			return set("action", action);
		}

		public EventBuilder setLabel(String label) {
			return set("label", label);
		}

		public EventBuilder setValue(long value) {
			return set("value", value);
		}
	}
}
