#!/usr/bin/env python3
"""Android part of the Maven build (no Android Gradle plugin here).

Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar (and libs/*.jar)
go into target/classes, its res/ is rewritten into the older syntax that Debian's aapt (v1) reads.
Then aapt makes the R classes (app package plus every AAR package and the project's library packages)
and the compiled resources that Robolectric loads (target/app-res.apk).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS = os.path.join(T, "aars")
UNPACKED = os.path.join(T, "aar-unpacked")
CLASSES = os.path.join(T, "classes")
GEN = os.path.join(T, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages of this project whose R the code imports (they share the app's resources).
PROJECT_PACKAGES = ["com.elvalia.dialogslib", "com.elvalia.adlib"]


def rewrite_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\b[^>]*/>", "", text)
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
    text = re.sub(r"<attr\s+name=\"(android:[^\"]+)\"\s+format=\"[^\"]*\"", r'<attr name="\1"', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = text.replace('name="android:lStar"', 'name="android_lStar"')
    return text


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    # Kotlin finds top-level functions (e.g. SharedPreferences.edit) through the
                    # META-INF/*.kotlin_module files.
                    if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                        z.extract(member, CLASSES)
    package = None
    manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        package = m.group(1) if m else None
    res = os.path.join(out, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return package, None
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(path)
            continue
        for f in glob.glob(os.path.join(path, "*.xml")):
            text = open(f, encoding="utf-8").read()
            if folder.startswith("values"):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(f, "w", encoding="utf-8").write(text)
    return package, res


def main():
    shutil.rmtree(UNPACKED, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        package, res = unpack(aar)
        if package:
            packages.append(package)
        if res:
            res_dirs.append(res)
    packages += PROJECT_PACKAGES
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(T, "app-res.apk"),
            "--extra-packages", ":".join(sorted(set(packages)))]
    sys.exit(subprocess.call(cmd))


if __name__ == "__main__":
    main()
