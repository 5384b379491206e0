#!/usr/bin/env python3
"""Android resources for the Maven build, without the Android SDK.

Usage: android_res.py <basedir> <builddir> <R package>

Unpacks the AARs that maven-dependency-plugin copied (classes onto the class path, res/ beside),
makes their aapt2-era resources readable by Debian's aapt v1, links the app's res/ and manifest
with them into <builddir>/resources.ap_, writes R.java for the app and for every library package,
and writes the test_config.properties that Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
from xml.etree import ElementTree

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR_ID = "0x01010647"  # android.R.attr.lStar in android-all 35; framework-res (API 29) lacks it
HIGH_API = re.compile(r"-v(\d+)")


def unzip_classes(aar, dest):
    """classes.jar and libs/*.jar of an AAR into a class directory."""
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            tmp = os.path.join(dest, ".tmp.jar")
            with open(tmp, "wb") as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(tmp) as j:
                for n in j.namelist():
                    up = n.upper()
                    if n.endswith("/") or up == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", up):
                        continue
                    out = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(j.read(n))
            os.remove(tmp)


def unpack_res(aar, dest):
    """res/** of an AAR (without folders for API 30 and later), its package and its R.txt symbols."""
    package, symbols = None, []
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.startswith("res/") and not n.endswith("/"):
                folder = n.split("/")[1]
                m = HIGH_API.search(folder)
                if m and int(m.group(1)) >= 30:
                    continue
                out = os.path.join(dest, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(z.read(n))
        if "AndroidManifest.xml" in z.namelist():
            m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
            package = m.group(1).decode() if m else None
        if "R.txt" in z.namelist():
            for line in z.read("R.txt").decode().splitlines():
                parts = line.split()
                if len(parts) >= 3:
                    symbols.append((parts[1], parts[2]))
    return package, symbols


def rewrite_values(res_dir):
    """aapt2-era syntax in values*/ that aapt v1 rejects."""
    macros = {}
    values_files = []
    for folder in os.listdir(res_dir):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(res_dir, folder)):
                if name.endswith(".xml"):
                    values_files.append(os.path.join(res_dir, folder, name))
    for path in values_files:
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for path in values_files:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", new, flags=re.S)
        new = re.sub(r"<declare-styleable.*?</declare-styleable>", fix_styleable, new, flags=re.S)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    if macros:
        for root, _, names in os.walk(res_dir):
            for name in names:
                if name.endswith(".xml"):
                    path = os.path.join(root, name)
                    text = open(path, encoding="utf-8").read()
                    new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                    if new != text:
                        open(path, "w", encoding="utf-8").write(new)


def fix_styleable(m):
    seen = set()

    def attr(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return re.sub(r'\s+format="[^"]*"', "", a.group(0))
        return a.group(0)

    return re.sub(r"<attr\s[^>]*?/>|<attr\s[^>]*?>.*?</attr>", attr, m.group(0), flags=re.S)


def forward_ids(res_dirs, out_dir):
    """Declares every @id/x that the dirs use without an @+id/x or an id item (aapt2 allows that)."""
    declared, used = set(), set()
    for res in res_dirs:
        for root, _, names in os.walk(res):
            for name in names:
                if name.endswith(".xml"):
                    text = open(os.path.join(root, name), encoding="utf-8", errors="replace").read()
                    declared.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", text))
                    declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', text))
                    declared.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', text))
                    used.update(re.findall(r"(?<![:+])@id/([A-Za-z0-9_.]+)", text))
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
        with open(os.path.join(out_dir, "values", "aapt1_forward_ids.xml"), "w") as f:
            f.write("<resources>\n")
            for name in missing:
                f.write(f'  <item type="id" name="{name}"/>\n')
            f.write("</resources>\n")
    return bool(missing)


def app_res_copy(src, dest):
    """A copy of the app's res/ for aapt v1, which has no navigation type: res/navigation/x.xml
    goes in as xml/x.xml. Returns the copy and the navigation graph names."""
    shutil.rmtree(dest, ignore_errors=True)
    if not os.path.isdir(src):
        return src, []
    shutil.copytree(src, dest)
    navigation = []
    for folder in sorted(os.listdir(dest)):
        if folder == "navigation" or folder.startswith("navigation-"):
            xml = os.path.join(dest, "xml" + folder[len("navigation"):])
            os.makedirs(xml, exist_ok=True)
            for name in sorted(os.listdir(os.path.join(dest, folder))):
                shutil.move(os.path.join(dest, folder, name), os.path.join(xml, name))
                navigation.append(os.path.splitext(name)[0])
            os.rmdir(os.path.join(dest, folder))
    return dest, sorted(set(navigation))


def add_navigation_class(r_java, names, table):
    """R.navigation.x as aapt2 would name it, with the id aapt v1 gave xml/x."""
    fields = "".join(f"        public static final int {n}={table[('xml', n)][1]};\n" for n in names)
    text = open(r_java, encoding="utf-8").read().rstrip()
    assert text.endswith("}")
    text = text[:-1] + "    public static final class navigation {\n" + fields + "    }\n}\n"
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)


def build_fwext(target):
    """A tiny package "android" that adds android:lStar with its real id."""
    d = os.path.join(target, "fwext")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    open(os.path.join(d, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
    open(os.path.join(d, "res", "values", "attrs.xml"), "w").write(
        '<resources>\n  <attr name="lStar" format="float"/>\n'
        f'  <public type="attr" name="lStar" id="{LSTAR_ID}"/>\n</resources>\n')
    apk = os.path.join(d, "fwext.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-F", apk], check=True, capture_output=True)
    return apk


def read_r_txt(path):
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(r_dir, package, symbols, table):
    lines = [f"package {package};", "", "public final class R {"]
    by_type = {}
    for rtype, name in symbols:
        if (rtype, name) in table:
            by_type.setdefault(rtype, []).append(name)
    for rtype in sorted(by_type):
        lines.append(f"  public static final class {rtype} {{")
        for name in dict.fromkeys(by_type[rtype]):
            kind, value = table[(rtype, name)]
            lines.append(f"    public static final {kind} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    out = os.path.join(r_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w").write("\n".join(lines) + "\n")


def main():
    base, target, r_package = sys.argv[1:4]
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    aar_res = os.path.join(target, "aar-res")
    r_dir = os.path.join(target, "generated-sources", "r")
    for d in (aar_res, r_dir, os.path.join(target, "app-extra-res")):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    os.makedirs(r_dir, exist_ok=True)

    main_dir = os.path.join(target, "aar-files", "main")
    test_dir = os.path.join(target, "aar-files", "test")
    main_aars = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    libraries = []
    for aar in main_aars:
        path = os.path.join(main_dir, aar)
        unzip_classes(path, classes)
        name = aar[:-4]
        package, symbols = unpack_res(path, os.path.join(aar_res, name))
        res = os.path.join(aar_res, name, "res")
        if os.path.isdir(res):
            rewrite_values(res)
            forward_ids([res], res)
        libraries.append((name, package, symbols))
    if os.path.isdir(test_dir):
        for aar in sorted(set(os.listdir(test_dir)) - set(main_aars)):
            unzip_classes(os.path.join(test_dir, aar), test_classes)

    app_res, navigation = app_res_copy(os.path.join(base, "src", "main", "res"), os.path.join(target, "app-res"))
    extra = os.path.join(target, "app-extra-res")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml")]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
        if forward_ids([app_res], extra):
            cmd += ["-S", extra]
    for name, _, _ in libraries:
        res = os.path.join(aar_res, name, "res")
        if os.path.isdir(res):
            cmd += ["-S", res]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-I", build_fwext(target), "--custom-package", r_package,
            "-J", r_dir, "--output-text-symbols", target, "-F", os.path.join(target, "resources.ap_")]
    run = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r"ResourceType.*(entry count inconsistent|beyond type entryCount)")
    for line in (run.stdout + run.stderr).splitlines():
        if not noise.search(line):
            print(line)
    if run.returncode != 0:
        sys.exit(run.returncode)

    table = read_r_txt(os.path.join(target, "R.txt"))
    if navigation:
        add_navigation_class(os.path.join(r_dir, *r_package.split("."), "R.java"), navigation, table)
    for _, package, symbols in libraries:
        if package and symbols and package != r_package:
            write_library_r(r_dir, package, symbols, table)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(base, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
        f.write(f"android_custom_package={r_package}\n")


if __name__ == "__main__":
    main()
