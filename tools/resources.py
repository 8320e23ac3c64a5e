#!/usr/bin/env python3
"""Links the app's resources with those of its AAR libraries, as the Android build would, using Debian's aapt2.

Usage: resources.py AAR_DIR APP_RES MANIFEST FRAMEWORK_APK WORK_DIR R_JAVA_DIR OUT_AP
AAR_DIR holds the unpacked AARs (one folder each, with res/, R.txt and AndroidManifest.xml). The app's R is
written by aapt2; each library gets an R of its own symbols (its R.txt) with the ids of the linked table, so
library code finds its resources at run time; the linked table OUT_AP is what Robolectric loads. Debian's aapt2 links against the API 29 framework, so each library's
copy is first brought to what it reads: resource folders for API 30 and up are left out, <macro> values are
put in where they are used, and the API 31 attribute android:lStar is dropped.
"""
import glob
import os
import re
import shutil
import subprocess
import sys

NEWER_API = re.compile(r"-v(3\d|[4-9]\d)(-|$)")
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def prepare(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst, ignore=lambda d, names: [n for n in names if d == src and NEWER_API.search(n)])
    files = glob.glob(os.path.join(dst, "**", "*.xml"), recursive=True)
    macros = {}
    texts = {}
    for path in files:
        with open(path, encoding="utf-8") as f:
            texts[path] = f.read()
        macros.update((m.group(1), m.group(2)) for m in MACRO.finditer(texts[path]))

    def expand(name, depth=0):
        value = macros[name]
        inner = re.fullmatch(r"@macro/([\w.]+)", value.strip())
        return expand(inner.group(1), depth + 1) if inner and depth < 10 else value

    for path, text in texts.items():
        new = MACRO.sub("", text) if macros else text
        new = re.sub(r"@macro/([\w.]+)", lambda m: expand(m.group(1)), new)
        new = "".join(line for line in new.splitlines(True) if "android:lStar" not in line)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)


def main(aar_dir, app_res, manifest, framework, work, r_java, out_ap):
    flat = os.path.join(work, "flat")
    os.makedirs(flat, exist_ok=True)
    overlays, packages = [], []
    for lib in sorted(glob.glob(os.path.join(aar_dir, "*", "res"))):
        name = os.path.basename(os.path.dirname(lib))
        package = manifest_package(os.path.join(os.path.dirname(lib), "AndroidManifest.xml"))
        r_txt = os.path.join(os.path.dirname(lib), "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) and package not in [p for p, _ in packages]:
            packages.append((package, r_txt))
        copy = os.path.join(work, "res", name)
        prepare(lib, copy)
        zipped = os.path.join(flat, name + ".zip")
        run("aapt2", "compile", "--dir", copy, "-o", zipped)
        overlays.append(zipped)
    app = os.path.join(flat, "app.zip")
    run("aapt2", "compile", "--dir", app_res, "-o", app)
    overlays.append(app)
    shutil.rmtree(r_java, ignore_errors=True)
    os.makedirs(r_java)
    symbols_file = os.path.join(work, "R.txt")
    link = ["aapt2", "link", "-o", out_ap, "-I", framework, "--manifest", manifest, "--auto-add-overlay",
            "--java", r_java, "--output-text-symbols", symbols_file]
    for zipped in overlays:
        link += ["-R", zipped]
    # The app's assets (src/main/assets beside res), such as the Lottie animations its dialogs play.
    assets = os.path.join(os.path.dirname(app_res), "assets")
    if os.path.isdir(assets):
        link += ["-A", assets]
    run(*link)
    # The code reads the view ids also as R.ViewIds and R.ViewId: both stand for R.id.
    app_r = os.path.join(r_java, *manifest_package(manifest).split("."), "R.java")
    with open(app_r, encoding="utf-8") as f:
        text = f.read()
    with open(app_r, "w", encoding="utf-8") as f:
        f.write(text.replace("public static final class id {", "public static final class ViewIds extends id {}\n"
                             "  public static final class ViewId extends id {}\n  public static class id {", 1))
    symbols = {}
    with open(symbols_file, encoding="utf-8") as f:
        for line in f:
            kind, type_, name, value = line.rstrip("\n").split(" ", 3)
            symbols[(type_, name)] = value
    for package, r_txt in packages:
        library_r(package, r_txt, symbols, r_java)


def library_r(package, r_txt, symbols, r_java):
    """Writes PACKAGE.R with the symbols the library declares, valued as in the linked table."""
    types = {}
    with open(r_txt, encoding="utf-8") as f:
        for line in f:
            kind, type_, name, value = line.rstrip("\n").split(" ", 3)
            value = symbols.get((type_, name), value)
            types.setdefault(type_, []).append(f"        public static {kind} {name} = {value};\n")
    out = os.path.join(r_java, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for type_, fields in types.items():
            f.write(f"    public static final class {type_} {{\n" + "".join(fields) + "    }\n")
        f.write("}\n")


if __name__ == "__main__":
    main(*sys.argv[1:])
