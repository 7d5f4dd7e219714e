package app.preferences.support;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A data class representing a person who has translated content for this application.
 *
 * @property name The name of the translator.
 * @property languages The languages for which this person has translated content.
 */
public final class Translator {
	public final String name;
	public final List languages;

	public Translator(String name, List languages) {
		this.name = name;
		this.languages = languages;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Translator)) {
			return false;
		}
		Translator translator = (Translator) other;
		if (!Intrinsics.areEqual(this.name, translator.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.languages, translator.languages)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.languages.hashCode() + (this.name.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "Translator(name=" + this.name + ", languages=" + this.languages + ")";
	}
}
