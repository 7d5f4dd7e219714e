#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Arguments: the build folder (target/ by default) and
# the list of first-commit files left out (build/excluded-sources.txt by default).
# 1. unpacks each AAR that copy-dependencies put in $T/aars: its classes go to $T/classes (test-only ones to
#    $T/test-classes), its res/ to $T/aar-res/<name> with the rewrites Debian's aapt v1 needs (build/aarres.py);
# 2. copies src/main/java, less the files listed in build/excluded-sources.txt, to $T/src-staged;
# 3. runs aapt over src/main/res and the AARs' res: R.java for the app and each library package, and
#    $T/resources.ap_ for Robolectric, with the AARs' assets.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="${1:-$ROOT/target}"
EXCLUDED="${2:-$ROOT/build/excluded-sources.txt}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-res"

# 1. AARs (again whenever the set of AARs changes)
AARS="$(ls "$T/aars")"
if [ "$(cat "$T/aars.done" 2>/dev/null)" != "$AARS" ]; then
  rm -rf "$T/classes"; mkdir -p "$T/classes"
  rm -rf "$T/aar-unpacked" "$T/aar-res"; mkdir -p "$T/aar-unpacked" "$T/aar-res"
  for aar in "$T"/aars/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$T/aar-unpacked/$name"
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    case "$name" in androidx.test.*) out="$T/test-classes";; *) out="$T/classes";; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
      cp -r "$dir/res" "$T/aar-res/$name"; echo "$pkg" > "$T/aar-res/$name.package"
    fi
  done
  rm -f "$T/classes/module-info.class" "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA
  python3 "$ROOT/build/aarres.py" "$T/aar-res" "$FRAMEWORK"
  echo "$AARS" > "$T/aars.done"
fi

# 2. sources
rm -rf "$T/src-staged"; mkdir -p "$T/src-staged"
grep -vE '^\s*(#|$)' "$EXCLUDED" | sed 's/\s.*$//' > "$T/excluded.lst" || true
(cd "$ROOT/src/main/java" && find . -type f | sed 's#^\./##' | { grep -vxF -f "$T/excluded.lst" || true; } \
  | tar -cf - -T - | tar -xf - -C "$T/src-staged")

# 3. resources
# the app's own @+id names, declared up front so that a layout may name an id before the view that
# creates it (aapt2 allows that, aapt v1 does not)
mkdir -p "$T/app-ids/values"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$ROOT/src/main/res" 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>'; } > "$T/app-ids/values/ids.xml"
S_ARGS=(-S "$ROOT/src/main/res" -S "$T/app-ids"); PKGS=()
for d in "$T"/aar-res/*/; do
  d="${d%/}"; S_ARGS+=(-S "$d"); [ -s "$d.package" ] && PKGS+=("$(cat "$d.package")")
done
# the AARs' assets (a library's font), merged into one folder for aapt's -A
rm -rf "$T/assets"; mkdir -p "$T/assets"
for a in "$T"/aar-unpacked/*/assets; do if [ -d "$a" ]; then cp -r "$a"/. "$T/assets"/; fi; done
mkdir -p "$T/generated-sources/r"; rm -f "$T/resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" "${S_ARGS[@]}" -A "$T/assets" \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 \
  | grep -v '^warning\|^\s*$' >&2 || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
