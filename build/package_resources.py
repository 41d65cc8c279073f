#!/usr/bin/env python3
"""Packages the app's resources for the build and the tests.

Debian's aapt makes the resource table from src/main/res with every id pinned to the value that
R.java gives it: the res folder is copied to target/res with values/ids.xml (every R.id) and
values/public.xml (every R entry that a resource defines) added. It also puts each support AAR's
classes on the class path (Maven puts no AAR there) and writes Robolectric's test_config.properties.
Usage: package_resources.py <project dir>
"""
import os, re, shutil, subprocess, sys, zipfile, io

top = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(top, "target")
classes = os.path.join(target, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# 1. The classes of each AAR (copied to target/aars by the dependency plugin).
aars = os.path.join(target, "aars")
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if name.endswith(".aar"):
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            if "classes.jar" in aar.namelist():
                with zipfile.ZipFile(io.BytesIO(aar.read("classes.jar"))) as jar:
                    jar.extractall(classes)

# 2. R's entries, by type.
r_java = open(os.path.join(top, "src/main/java/com/smarthome/ytsmart/R.java"), encoding="utf-8").read()
entries, kind = [], None
for line in r_java.splitlines():
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
    if m and kind != "styleable":
        entries.append((kind, m.group(1), int(m.group(2), 0)))

# 3. What the resources define.
src_res = os.path.join(top, "src/main/res")
res = os.path.join(target, "res")
shutil.rmtree(res, ignore_errors=True)
shutil.copytree(src_res, res)
defined = set()
value_tags = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "integer": "integer", "bool": "bool", "attr": "attr", "string-array": "array",
              "integer-array": "array", "array": "array", "plurals": "plurals"}
for folder in os.listdir(res):
    kind = folder.split("-")[0]
    for f in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, f)
        if kind == "values":
            text = open(path, encoding="utf-8").read()
            for tag, name in re.findall(r"<([\w-]+)\s+[^>]*?name=\"([\w.]+)\"", text):
                if tag == "item":
                    t = re.search(r"<item\s+[^>]*name=\"%s\"[^>]*type=\"(\w+)\"|<item\s+[^>]*type=\"(\w+)\"[^>]*name=\"%s\"" % (name, name), text)
                    if t:
                        defined.add((t.group(1) or t.group(2), name))
                elif tag in value_tags:
                    defined.add((value_tags[tag], name.replace(".", "_")))
        else:
            defined.add((kind, f.split(".")[0]))

values = os.path.join(res, "values")
with open(os.path.join(values, "ids.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name, _ in entries:
        if kind == "id":
            out.write('    <item type="id" name="%s"/>\n' % name)
            defined.add(("id", name))
    out.write("</resources>\n")
with open(os.path.join(values, "public.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name, value in entries:
        if (kind, name) in defined:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
    out.write("</resources>\n")

# 4. aapt, then Robolectric's view of it.
apk = os.path.join(target, "resources.ap_")
manifest = os.path.join(top, "src/main/AndroidManifest.xml")
assets = os.path.join(top, "src/main/assets")
subprocess.run(["aapt", "package", "-f", "-M", manifest, "-S", res, "-A", assets, "-I", FRAMEWORK, "-F", apk],
               check=True)
config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write("android_merged_manifest=%s\n" % manifest)
    out.write("android_resource_apk=%s\n" % apk)
    out.write("android_merged_assets=%s\n" % assets)
    out.write("android_custom_package=com.smarthome.ytsmart\n")
