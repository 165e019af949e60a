#!/usr/bin/env python3
"""Build step run by Maven in the initialize phase (see pom.xml).

1. Unpacks each library AAR copied to target/aars: its classes.jar and libs/*.jar go into
   target/classes (target/test-classes for test-only AARs), its res/ into target/aar-res with the
   rewrites that Debian's aapt 1 (API 29 framework) needs.
2. Stages the sources: src/main/java minus the files that build/out-of-build.txt lists
   (mode "staged"), or all of them (mode "all"), into target/generated-sources/staged.
3. Runs aapt on src/main/AndroidManifest.xml, src/main/res and the AARs' res: R.java for the app
   and each library package, and the resource package that Robolectric loads.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
AAR_RES = os.path.join(TARGET, 'aar-res')
GEN = os.path.join(TARGET, 'generated-sources')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = ('monitor-',)


def unpack_jar(data_or_path, dest, written):
    with zipfile.ZipFile(data_or_path) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name == 'META-INF/MANIFEST.MF' or name.startswith('META-INF/versions/'):
                continue
            written.add(name)
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(name))


def rewrite_values(text, macros):
    text = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr (?:format="[^"]*" )?name="(android:[^"]*)"(?: format="[^"]*")?\s*/>', line)
            if a:
                line = re.sub(r' format="[^"]*"', '', line)
            b = re.search(r'<attr name="([^"]*)"\s*/>', line)
            if b:
                if b.group(1) in seen:
                    continue
                seen.add(b.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    if 'name="ColorStateListItem"' in text:
        text = text.replace('<declare-styleable name="ColorStateListItem">',
                            '<attr name="android_lStar" format="float"/>\n<declare-styleable name="ColorStateListItem">')
    return replace_macros(text, macros)


def replace_macros(text, macros):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def unpack_res(aar, zf, dest):
    """res/ of one AAR into dest, rewritten for aapt 1; returns the manifest's package or None."""
    names = [n for n in zf.namelist() if n.startswith('res/') and not n.endswith('/')]
    if not names:
        return None
    macros = {}
    for n in names:
        if n.startswith('res/values/') and n.endswith('.xml'):
            for m in re.finditer(r'<macro name="([^"]*)">(.*?)</macro>', zf.read(n).decode('utf-8'), re.S):
                macros[m.group(1)] = m.group(2).strip()
    kept = 0
    for n in names:
        folder = n.split('/')[1]
        v = re.search(r'-v(\d+)(-|$)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        data = zf.read(n)
        if n.endswith('.xml'):
            text = data.decode('utf-8')
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = replace_macros(text, macros)
                if folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                if folder.startswith('color'):
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            data = text.encode('utf-8')
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as f:
            f.write(data)
        kept += 1
    if not kept:
        return None
    manifest = zf.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', manifest).group(1)


def unpack_aars():
    aars = sorted(f for f in os.listdir(AARS) if f.endswith('.aar'))
    stamp = os.path.join(TARGET, 'aars.stamp')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars) and os.path.isdir(os.path.join(TARGET, 'classes')):
        return [tuple(l.split(' ')) for l in open(os.path.join(AAR_RES, 'packages.txt')).read().split('\n') if l]
    shutil.rmtree(AAR_RES, ignore_errors=True)
    os.makedirs(AAR_RES)
    packages = []
    written = set()
    for aar in aars:
        dest = os.path.join(TARGET, 'test-classes' if aar.startswith(TEST_ONLY) else 'classes')
        with zipfile.ZipFile(os.path.join(AARS, aar)) as zf:
            for n in zf.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    import io
                    unpack_jar(io.BytesIO(zf.read(n)), dest, written if dest.endswith('classes') and not aar.startswith(TEST_ONLY) else set())
            if aar.startswith(TEST_ONLY):
                continue
            res_dir = os.path.join(AAR_RES, aar[:-4])
            package = unpack_res(aar, zf, res_dir)
            if package:
                packages.append((package, os.path.join(res_dir, 'res')))
    with open(os.path.join(AAR_RES, 'packages.txt'), 'w') as f:
        f.write('\n'.join(' '.join(p) for p in packages))
    with open(os.path.join(TARGET, 'aar-classes.txt'), 'w') as f:
        f.write('\n'.join(sorted(written)))
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))
    return packages


def remove_stale_classes():
    """Deletes from target/classes every file that no AAR put there: classes of earlier builds
    would otherwise stand in for sources that are no longer compiled."""
    keep = set(open(os.path.join(TARGET, 'aar-classes.txt')).read().split('\n'))
    classes = os.path.join(TARGET, 'classes')
    for folder, _, files in os.walk(classes):
        for name in files:
            path = os.path.join(folder, name)
            if os.path.relpath(path, classes) not in keep:
                os.remove(path)


def stage_sources(mode):
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dest = os.path.join(GEN, 'staged')
    shutil.rmtree(dest, ignore_errors=True)
    left_out = set()
    if mode != 'all':
        for line in open(os.path.join(ROOT, 'build', 'out-of-build.txt'), encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                left_out.add(line)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, src)
            if rel in left_out or not name.endswith(('.kt', '.java')):
                continue
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)


def run_aapt(packages):
    r_dir = os.path.join(GEN, 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, 'resources.ap_')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '-J', r_dir, '-M', manifest, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for _, res in packages:
        cmd += ['-S', res]
    cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(sorted({p for p, _ in packages})),
            '-I', FRAMEWORK, '-F', apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=top.calmetra.talnotia\n'
                % (apk, manifest))


def main():
    mode = sys.argv[1] if len(sys.argv) > 1 else 'staged'
    packages = unpack_aars()
    remove_stale_classes()
    stage_sources(mode)
    run_aapt(packages)


if __name__ == '__main__':
    main()
