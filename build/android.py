#!/usr/bin/env python3
"""Android resource step of the Maven build.

Unpacks the AARs that Maven resolved (target/aars.txt), puts their classes on the class path
(target/classes), compiles and links every resource with Debian's aapt2 into target/app-res.apk,
writes the R classes into target/generated-sources/r and the Robolectric test config.
"""
import os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_PACKAGE = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
# packages whose code reads symbols of other packages through their own R: they get every symbol
FULL = [APP_PACKAGE, 'web.browser.protocol', 'com.huxq17.download', 'butterknife',
        'androidx.preference', 'androidx.appcompat']
TARGET_SDK = '34'


def run(*cmd):
    subprocess.run(cmd, check=True)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aars', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    classes = os.path.join(T, 'classes')
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for e in z.namelist():
                if e.endswith('module-info.class') or e.startswith('META-INF/versions') or e.endswith('/'):
                    continue
                dest = os.path.join(classes, e)
                if not os.path.exists(dest):
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, 'wb') as f:
                        f.write(z.read(e))
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    flat = None
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and any(os.scandir(res)):
        flat = out + '.zip'
        if not os.path.exists(flat):
            run('aapt2', 'compile', '--dir', res, '-o', flat)
    symbols = os.path.join(out, 'R.txt')
    return package, flat, symbols if os.path.exists(symbols) else None


def r_class(package, lines):
    types = {}
    for line in lines:
        kind, rtype, name, value = line.split(' ', 3)
        types.setdefault(rtype, []).append((kind, name, value))
    out = ['package %s;' % package, '', 'public final class R {']
    for rtype, fields in sorted(types.items()):
        out.append('    public static final class %s {' % rtype)
        for kind, name, value in fields:
            if kind == 'int[]':
                value = '{' + value.strip('{} ') + '}' if value.strip('{} ') else '{}'
                out.append('        public static final int[] %s = %s;' % (name, value))
            else:
                out.append('        public static final int %s = %s;' % (name, value))
        out.append('    }')
    out.append('}')
    path = os.path.join(T, 'generated-sources', 'r', *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(out) + '\n')


def main():
    aars = [a for a in open(os.path.join(T, 'aars.txt')).read().strip().split(os.pathsep) if a]
    libraries = [unpack(a) for a in aars]
    app_flat = os.path.join(T, 'app-res.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run('aapt2', 'compile', '--dir', os.path.join(ROOT, 'src/main/res'), '-o', app_flat)
    apk = os.path.join(T, 'app-res.apk')
    symbols = os.path.join(T, 'R.txt')
    cmd = ['aapt2', 'link', '-o', apk, '-I', FRAMEWORK,
           '--manifest', MANIFEST,
           '--min-sdk-version', '21', '--target-sdk-version', TARGET_SDK, '--auto-add-overlay',
           '--output-text-symbols', symbols]
    for _, flat, _ in reversed(libraries):
        if flat:
            cmd += ['-R', flat]
    cmd += ['-R', app_flat, '-A', os.path.join(ROOT, 'src/main/assets')]
    run(*cmd)
    every = [l.rstrip('\n') for l in open(symbols) if l.strip()]
    values = {tuple(l.split(' ', 3)[1:3]): l for l in every}
    for package in FULL:
        r_class(package, every)
    for package, _, own in libraries:
        if package in FULL or not own:
            continue
        lines = []
        for l in open(own):
            if l.strip():
                key = tuple(l.split(' ', 3)[1:3])
                if key in values:
                    lines.append(values[key])
        r_class(package, lines)
    config = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


main()
