/*
 * Holds the app's credit data as public static final lists, built once when the class is loaded
 * and read directly by callers, since the abstract class is never instantiated. The lists cover
 * translators, third-party libraries, illustration sources and fonts. Translator pairs a display
 * name with a list of language entries, and OpenSourceLicense pairs a display title with a web
 * address. Every list is built through AppUtilsKt helpers (listOfArray for several items,
 * singletonListOf for one), so whether the lists can be changed after loading depends on those
 * helpers, not on this class.
 */
package app.preferences.support;

import app.widget.AppUtilsKt;

import java.util.List;

/**
 * An object that aggregates all acknowledgements for this application.
 */
public abstract class Acknowledgements {
	/**
	 * Entries stay in the order written here; nothing sorts or deduplicates them.
	 * Translator.equals compares both name and languages, so two entries with equal values in both
	 * fields count as equal objects. Putting this list into a set would merge them, and indexOf
	 * would always find the first one. The first entry lists several language entries through
	 * listOfArray, and one later entry lists two. All the others use singletonListOf for a single
	 * entry. A new translator needs a list of language entries even when there is only one.
	 */
	public static final List<Translator> translators = AppUtilsKt.listOfArray(
			new Translator("Orin Vale", AppUtilsKt.listOfArray(
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"")),
			new Translator("Bryn Holloway", AppUtilsKt.singletonListOf("")),
			new Translator("Cato Mercer", AppUtilsKt.singletonListOf("")),
			new Translator("Dara Quill", AppUtilsKt.singletonListOf("")),
			new Translator("Elio Marsh", AppUtilsKt.listOfArray("", "")),
			new Translator("Fenn Marsh", AppUtilsKt.singletonListOf("")),
			new Translator("Gale Pitt", AppUtilsKt.singletonListOf("")),
			new Translator("Hale Winslow", AppUtilsKt.singletonListOf("")),
			new Translator("Ivo Brandt", AppUtilsKt.singletonListOf("")),
			new Translator("JaxRiver7", AppUtilsKt.singletonListOf("")),
			new Translator("Mira Mira", AppUtilsKt.singletonListOf("")),
			new Translator("tallowfen", AppUtilsKt.singletonListOf("")),
			new Translator("Nox Harlan", AppUtilsKt.singletonListOf("")),
			new Translator("Oskar Fenwick", AppUtilsKt.singletonListOf("")),
			new Translator("Petra Lindqvist", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("Quinn Ashby", AppUtilsKt.singletonListOf("")),
			new Translator("Remy Castor", AppUtilsKt.singletonListOf("")),
			new Translator("bluewren42", AppUtilsKt.singletonListOf("")),
			new Translator("Sage Morrow", AppUtilsKt.singletonListOf("")),
			new Translator("Tova Reyes", AppUtilsKt.singletonListOf("")),
			new Translator("Uma Kessler", AppUtilsKt.singletonListOf("")),
			new Translator("Vera Dunmore", AppUtilsKt.singletonListOf("")),
			new Translator("Wren Talbot", AppUtilsKt.singletonListOf("")),
			new Translator("Xavi Lorne", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("Yuri", AppUtilsKt.singletonListOf("")),
			new Translator("Zane", AppUtilsKt.singletonListOf("")),
			new Translator("Ari Noel Brook", AppUtilsKt.singletonListOf("")),
			new Translator("mossfern0101", AppUtilsKt.singletonListOf("")),
			new Translator("Bea Calloway", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("Cleo Rae Hartley", AppUtilsKt.singletonListOf("")),
			new Translator("Pebblewick", AppUtilsKt.singletonListOf("")),
			new Translator("Foxglove", AppUtilsKt.singletonListOf("")),
			new Translator("Quokka", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("Della Voss", AppUtilsKt.singletonListOf("")),
			new Translator("Tumbleweed", AppUtilsKt.singletonListOf("")),
			new Translator("Emil Strand", AppUtilsKt.singletonListOf("")),
			new Translator("Faye Corbin", AppUtilsKt.singletonListOf("")),
			new Translator("Gil Ramon Avery", AppUtilsKt.singletonListOf("")),
			new Translator("Hugo Pell", AppUtilsKt.singletonListOf("")),
			new Translator("QuietHarbor", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("Ivan Roe", AppUtilsKt.singletonListOf("")),
			new Translator("Jory Varden", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("Kit Lowell", AppUtilsKt.singletonListOf("")),
			new Translator("Lars Penn", AppUtilsKt.singletonListOf("")),
			new Translator("Milo Serrat", AppUtilsKt.singletonListOf("")),
			new Translator("Nina Solano", AppUtilsKt.singletonListOf("")),
			new Translator("Lumen", AppUtilsKt.singletonListOf("")),
			new Translator("Otto Avery", AppUtilsKt.singletonListOf("")),
			new Translator("Vesper77", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("Basile LANDRY", AppUtilsKt.singletonListOf("")),
			new Translator("Talia", AppUtilsKt.singletonListOf("")),
			new Translator("Ines Moreau", AppUtilsKt.singletonListOf("")),
			new Translator("Stas Orlin", AppUtilsKt.singletonListOf("")),
			new Translator("Caio R Lemos Duarte", AppUtilsKt.singletonListOf("")),
			new Translator("", AppUtilsKt.singletonListOf("")),
			new Translator("Luca Ferrant", AppUtilsKt.singletonListOf("")),
			new Translator("Ilka Dobre", AppUtilsKt.singletonListOf("")),
			new Translator("Sanda Voicu", AppUtilsKt.singletonListOf("")),
			new Translator("_zzzfin", AppUtilsKt.singletonListOf("")),
			new Translator("Niran Suphap", AppUtilsKt.singletonListOf("")),
			new Translator("Leyla", AppUtilsKt.singletonListOf("")),
			new Translator("Enzo", AppUtilsKt.singletonListOf(""))
	);

	/**
	 * Credits for third-party code libraries, each pairing the title that is shown with the
	 * project's address. A new dependency that needs crediting is added here as one more
	 * OpenSourceLicense in the same constructor order: title first, then address.
	 */
	public static final List<OpenSourceLicense> libraries = AppUtilsKt.listOfArray(
			new OpenSourceLicense("Bottom Drawer", "https://github.com/HeyAlex/BottomDrawer"),
			new OpenSourceLicense("Material Letter Icon", "https://github.com/IvBaranov/MaterialLetterIcon"),
			new OpenSourceLicense("Android GIF Drawable", "https://github.com/koral--/android-gif-drawable"),
			new OpenSourceLicense("Coil", "https://github.com/coil-kt/coil"));

	/**
	 * Credits for illustration sources. These use the same OpenSourceLicense shape as the library
	 * credits, so code that lists one group can list this one without changes.
	 */
	public static final List<OpenSourceLicense> illustrations = AppUtilsKt.listOfArray(
			new OpenSourceLicense("SALY - 3D Illustration Pack", "https://illustrations.example/"),
			new OpenSourceLicense("Flaticon", "https://www.flaticon.com"));

	/**
	 * Credits for the bundled fonts, one OpenSourceLicense per font family. The title is the
	 * family name and the address is its font page; the entries are in alphabetical order by
	 * title.
	 */
	public static final List<OpenSourceLicense> fonts = AppUtilsKt.listOfArray(
			new OpenSourceLicense("Almarai", "https://fonts.google.com/specimen/Almarai"),
			new OpenSourceLicense("Bitter", "https://fonts.google.com/specimen/Bitter"),
			new OpenSourceLicense("Dosis", "https://fonts.google.com/specimen/Dosis"),
			new OpenSourceLicense("El Messiri", "https://fonts.google.com/specimen/El+Messiri"),
			new OpenSourceLicense("Grandstander", "https://fonts.google.com/specimen/Grandstander"),
			new OpenSourceLicense("MuseoModerno", "https://fonts.google.com/specimen/MuseoModerno"),
			new OpenSourceLicense("Tajawal", "https://fonts.google.com/specimen/Tajawal"),
			new OpenSourceLicense("Vazirmatn", "https://fonts.google.com/specimen/Vazirmatn")
	);
}
