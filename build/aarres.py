#!/usr/bin/env python3
"""Rewrites the unpacked AARs' res/ folders (copies under target/, never src/main/res) so that
Debian's aapt v1 (API 29) compiles them. Arguments: the folder holding one res copy per AAR, and
framework-res.apk. See BUILD-NOTES: ids, declare-styleable formats, forward @id references,
fraction dimens, values-v31+, android: attributes that API 29 lacks, and aapt2 macros."""
import os, re, shutil, subprocess, sys

root, framework = sys.argv[1], sys.argv[2]
dump = subprocess.run(["aapt", "d", "resources", framework], capture_output=True, text=True).stdout
known_attrs = set(re.findall(r"android:attr/([A-Za-z0-9_]+):", dump))

def api_of(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0

def xml_files(base):
    for d, _, files in os.walk(base):
        for f in files:
            if f.endswith(".xml"):
                yield os.path.join(d, f)

ids, macros, new_attrs = set(), {}, {}
res_dirs = [os.path.join(root, d) for d in sorted(os.listdir(root)) if os.path.isdir(os.path.join(root, d))]
for res in res_dirs:
    for sub in list(os.listdir(res)):
        if api_of(sub) >= 30:
            shutil.rmtree(os.path.join(res, sub))
    for path in xml_files(res):
        text = open(path, encoding="utf-8").read()
        ids.update(re.findall(r"@\+id/([A-Za-z0-9_]+)", text))
        for name, body in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = body.strip()

def unknown(m):
    return m.group(1) not in known_attrs

for res in res_dirs:
    for path in xml_files(res):
        text = orig = open(path, encoding="utf-8").read()
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if "/values" in path:
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            # inside declare-styleable: an android: attr takes no format
            text = re.sub(r'(<attr name="android:[A-Za-z0-9_]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*"\s+(name="android:[A-Za-z0-9_]+")', r"<attr \1", text)
            # android: attrs that API 29 lacks become local attrs android_X
            def local_attr(m):
                if m.group(2) in known_attrs:
                    return m.group(0)
                new_attrs[m.group(2)] = True
                return m.group(1) + "android_" + m.group(2)
            text = re.sub(r'(<attr name=")android:([A-Za-z0-9_]+)', local_attr, text)
            text = re.sub(r'(<item name=")android:([A-Za-z0-9_]+)', local_attr, text)
        else:
            def drop_attr(m):
                if m.group(1) in known_attrs:
                    return m.group(0)
                new_attrs[m.group(1)] = True
                return ' app:android_' + m.group(1) + '="' + m.group(2) + '"'
            text = re.sub(r'\sandroid:([A-Za-z0-9_]+)="([^"]*)"', drop_attr, text)
            if "app:android_" in text and "xmlns:app=" not in text:
                text = re.sub(r"(<[A-Za-z][^\s>]*)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)

# one shared values folder: the library ids (for forward references) and the local android_X attrs
gen = os.path.join(root, "zz-generated")
os.makedirs(os.path.join(gen, "values"), exist_ok=True)
with open(os.path.join(gen, "values", "generated.xml"), "w") as out:
    out.write("<resources>\n")
    for i in sorted(ids):
        out.write(f'  <item type="id" name="{i}"/>\n')
    for a in sorted(new_attrs):
        out.write(f'  <attr name="android_{a}" format="reference|string|color|float|integer|boolean|dimension"/>\n')
    out.write("</resources>\n")
open(gen + ".package", "w").write("")
