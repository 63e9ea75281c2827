#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Mirrors src/main/java into target/src, less the files on out-of-build.txt, and stubs/ beside it.
2. Unzips each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes): Maven puts no AAR on a class path.
3. Links the app's res with the AARs' res through Debian's aapt v1 into target/resources.ap_
   (what Robolectric reads) and writes an R class for the app, for every other R package
   the code imports, and for every AAR (its own symbols, as R.txt lists them); the R classes
   are compiled into target/classes.
Argument: the android-all jar (to read the ids of framework resources newer than Debian's
framework-res.apk).
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = sys.argv[1]


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:])
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def out_of_build():
    left = set()
    for line in open(os.path.join(ROOT, 'out-of-build.txt'), encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            left.add(line.split()[0])
    return left


def mirror_sources():
    left = out_of_build()
    dst = os.path.join(T, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    n = 0
    for d, _, files in os.walk(JAVA):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), JAVA)
            if rel in left or not f.endswith(('.java', '.kt')):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            os.link(os.path.join(JAVA, rel), os.path.join(dst, rel))
            n += 1
    stubs = os.path.join(ROOT, 'stubs')  # stand-ins for outside code that can't be had (README)
    for d, _, files in os.walk(stubs):
        for f in files:
            if f.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(d, f), stubs)
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                os.link(os.path.join(stubs, rel), os.path.join(dst, rel))
    missing = [p for p in left if not os.path.exists(os.path.join(JAVA, p))]
    if missing:
        sys.exit('out-of-build.txt names files that do not exist: %s' % missing[:5])
    print('prepare: %d source files in the build, %d out' % (n, len(left)))


def aars(kind):
    return sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar')))


def unzip_classes():
    main = aars('main')
    main_names = {os.path.basename(a) for a in main}
    test = [a for a in aars('test') if os.path.basename(a) not in main_names]
    for group, dest in ((main, 'classes'), (test, 'test-classes')):
        stamp = os.path.join(T, 'aars', dest + '.stamp')
        key = '\n'.join(group)
        if os.path.exists(stamp) and os.path.exists(os.path.join(T, 'aars', dest + '.files')) \
                and open(stamp).read() == key:
            continue
        out = os.path.join(T, dest)
        os.makedirs(out, exist_ok=True)
        extracted = []
        for a in group:
            with zipfile.ZipFile(a) as z:
                for n in z.namelist():
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        with z.open(n) as jar, zipfile.ZipFile(jar) as j:
                            for m in j.namelist():
                                if m.endswith('.class') or m.endswith('.kotlin_module') or \
                                        (not m.endswith('/') and not m.startswith('META-INF/') and not m.endswith('.MF')):
                                    j.extract(m, out)
                                    extracted.append(m)
        open(os.path.join(T, 'aars', dest + '.files'), 'w').write('\n'.join(extracted))
        open(stamp, 'w').write(key)


def clean_stale_classes():
    """Drops from target/classes the classes of project files no longer in the build, so that a build here
    sees what a clean build sees; the AARs' classes and the R classes stay."""
    keep = set(open(os.path.join(T, 'aars', 'classes.files')).read().split('\n'))
    rcls = os.path.join(T, 'r-classes')
    for d, _, files in os.walk(rcls):
        keep.update(os.path.relpath(os.path.join(d, f), rcls) for f in files)
    out = os.path.join(T, 'classes')
    for d, _, files in os.walk(out):
        for f in files:
            if f.endswith('.class') and os.path.relpath(os.path.join(d, f), out) not in keep:
                os.remove(os.path.join(d, f))


# ---------- resources ----------

def extract_aar_res():
    """Each AAR's res, rewritten where aapt v1 can't read aapt2-era resources; its package and R.txt."""
    libs = []
    base = os.path.join(T, 'aar-res')
    for a in aars('main'):
        name = os.path.basename(a)[:-4]
        d = os.path.join(base, name)
        with zipfile.ZipFile(a) as z:
            names = z.namelist()
            pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode() \
                if 'AndroidManifest.xml' in names else None
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            if has_res and not os.path.isdir(d):
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, d)
        libs.append((name, pkg, rtxt, os.path.join(d, 'res') if has_res else None))
    return libs


def rewrite_values(res_dirs):
    macros = {}
    for rd in res_dirs:
        for f in glob.glob(os.path.join(rd, 'values*', '*.xml')):
            s = open(f, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                macros[m.group(1)] = m.group(2).strip()
    for rd in res_dirs:
        for f in glob.glob(os.path.join(rd, '*', '*.xml')):
            s = o = open(f, encoding='utf-8').read()
            if '/values' in f.replace(os.sep, '/'):
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<id name=', '<item type="id" name=', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
                s = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+)\s*</dimen>',
                           r'<item type="dimen" name="\1" format="float">\2</item>', s)
                s = re.sub(r'(<attr )format="[^"]*" (name="android:[^"]+")', r'\1\2', s)
                s = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', s)
            for _ in range(3):
                s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            if s != o:
                open(f, 'w', encoding='utf-8').write(s)


def declared(res_dirs):
    """(type, name) of every resource the res dirs define (styles with '.' and '_' alike)."""
    have = {}
    for rd in res_dirs:
        for d in glob.glob(os.path.join(rd, '*')):
            typ = os.path.basename(d).split('-')[0]
            for f in glob.glob(os.path.join(d, '*')):
                if typ != 'values':
                    have[(typ, os.path.basename(f).split('.')[0])] = os.path.basename(f).split('.')[0]
                if not f.endswith('.xml'):
                    continue
                s = open(f, encoding='utf-8', errors='replace').read()
                for m in re.finditer(r'@\+id/([\w.]+)', s):
                    have[('id', m.group(1))] = m.group(1)
                if typ != 'values':
                    continue
                for m in re.finditer(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"(?:[^>]*?type="(\w+)")?', s):
                    tag, name, t2 = m.groups()
                    if tag == 'item':
                        t2 = t2 or re.search(r'type="(\w+)"', m.group(0)) and re.search(r'type="(\w+)"', m.group(0)).group(1)
                        tag = t2
                    elif tag in ('string-array', 'integer-array'):
                        tag = 'array'
                    elif tag == 'declare-styleable':
                        continue
                    if tag and not name.startswith('android:'):
                        have[(tag, name.replace('.', '_'))] = name
    return have


def app_res(have):
    """target/res-app: src/main/res, with public.xml cut to the pins whose resource is defined."""
    dst = os.path.join(T, 'res-app')
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(RES, dst)
    pub = os.path.join(dst, 'values', 'public.xml')
    kept = dropped = 0
    if os.path.exists(pub):
        lines = []
        for line in open(pub, encoding='utf-8'):
            m = re.search(r'<public type="(\w+)" name="([\w.]+)"', line)
            if m:
                key = (m.group(1), m.group(2).replace('.', '_'))
                if key not in have:
                    dropped += 1
                    continue
                line = line.replace('name="%s"' % m.group(2), 'name="%s"' % have[key])
                kept += 1
            lines.append(line)
        open(pub, 'w', encoding='utf-8').writelines(lines)
    print('prepare: public.xml pins %d resources; %d pinned names have no resource yet' % (kept, dropped))
    return dst


def framework_extra(res_dirs):
    """A small apk of the public android resources newer than Debian's framework-res (API 29),
    with their real ids from android-all's android.R, for aapt's second -I."""
    out = os.path.join(T, 'framework-extra.apk')
    if os.path.exists(out):
        return out
    have = set()
    for line in run(['aapt', 'dump', 'resources', FRAMEWORK]).splitlines():
        m = re.search(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):', line)
        if m:
            have.add((m.group(1), m.group(2).replace('.', '_')))
    tmp = os.path.join(T, 'framework-extra')
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(os.path.join(tmp, 'res', 'values'))
    defs, pubs = [], []
    for typ in ('attr', 'style', 'dimen', 'color', 'string', 'id', 'drawable', 'integer', 'bool', 'layout', 'array'):
        text = run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$' + typ])
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', text):
            name, rid = m.group(1), int(m.group(2)) & 0xffffffff
            if (typ, name) in have:
                continue
            if typ == 'style':
                name = name.replace('_', '.')
            pubs.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, name, rid))
            defs.append({'attr': '<attr name="%s"/>', 'style': '<style name="%s"/>',
                         'dimen': '<dimen name="%s">0dp</dimen>', 'color': '<color name="%s">#0000</color>',
                         'string': '<string name="%s"></string>', 'id': '<item type="id" name="%s"/>',
                         'drawable': '<drawable name="%s">#0000</drawable>', 'integer': '<integer name="%s">0</integer>',
                         'bool': '<bool name="%s">false</bool>', 'layout': '<item type="layout" name="%s">@null</item>',
                         'array': '<array name="%s"/>'}[typ] % name)
    open(os.path.join(tmp, 'res', 'values', 'values.xml'), 'w').write(
        '<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(defs), '\n'.join(pubs)))
    open(os.path.join(tmp, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(tmp, 'AndroidManifest.xml'),
         '-S', os.path.join(tmp, 'res'), '-F', out])
    return out


def ids_values(res_dirs):
    """values-ids: every id the layouts name, so that a forward @id/x before @+id/x resolves."""
    ids = set()
    for rd in res_dirs:
        for f in glob.glob(os.path.join(rd, '*', '*.xml')):
            ids.update(re.findall(r'@\+?id/([\w.]+)', open(f, encoding='utf-8', errors='replace').read()))
    d = os.path.join(T, 'res-ids', 'values')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'ids.xml'), 'w').write(
        '<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return os.path.dirname(d)


def r_packages():
    pk = set()
    for d, _, files in os.walk(JAVA):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            s = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            pk.update(re.findall(r'import ([\w.]+)\.R\b(?!\w)', s))
            pk.update(re.findall(r'\b((?:[a-z_][\w]*\.)+[a-z_]\w*)\.R\.[a-z]', s))
            if f == 'R.java' or re.search(r'\bR\.(id|layout|string|drawable|color|dimen|style|attr|anim|raw|xml|font|array|bool|integer|plurals)\.', s):
                m = re.search(r'^package ([\w.]+)', s, re.M)
                if m:
                    pk.add(m.group(1))
    return sorted(p for p in pk if not p.startswith('android.') and p != 'android')


def write_r(package, symbols, dest):
    by_type = {}
    for typ, kind, name, value in symbols:
        by_type.setdefault(typ, []).append((kind, name, value))
    out = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for kind, name, value in by_type[typ]:
            if kind == 'int[]':
                out.append('    public static final int[] %s = %s;' % (name, value))
            else:
                out.append('    public static final int %s = %s;' % (name, value))
        out.append('  }')
    out.append('}')
    p = os.path.join(dest, package.replace('.', '/'))
    os.makedirs(p, exist_ok=True)
    open(os.path.join(p, 'R.java'), 'w').write('\n'.join(out) + '\n')


def resources():
    libs = extract_aar_res()
    lib_res = [r for _, _, _, r in libs if r]
    inputs = [MANIFEST, os.path.abspath(__file__)] + sorted(
        os.path.join(d, f) for d, _, fs in os.walk(RES) for f in fs) + lib_res
    h = hashlib.sha1()
    for i in inputs:
        h.update(i.encode())
        if os.path.isfile(i):
            h.update(open(i, 'rb').read())
    h.update('\n'.join(r_packages()).encode())
    stamp = os.path.join(T, 'resources.stamp')
    if os.path.exists(stamp) and open(stamp).read() == h.hexdigest():
        return
    rewrite_values(lib_res)
    have = declared([RES] + lib_res)
    app = app_res(have)
    ids = ids_values([RES] + lib_res)
    extra = framework_extra(lib_res)
    gen = os.path.join(T, 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-S', app, '-S', ids]
    for r in lib_res:
        cmd += ['-S', r]
    # Assets: each AAR's, then the app's over them, as AGP merges them into the APK.
    assets = os.path.join(T, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    for a in aars('main'):
        with zipfile.ZipFile(a) as z:
            z.extractall(T, [n for n in z.namelist() if n.startswith('assets/') and not n.endswith('/')])
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        shutil.copytree(os.path.join(ROOT, 'src/main/assets'), assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-I', extra, '-F', os.path.join(T, 'resources.ap_'), '-J', gen,
            '--output-text-symbols', gen]
    run(cmd)
    # R classes: the app's packages get every symbol; each AAR its own (R.txt), as AGP does.
    symbols = []
    for line in open(os.path.join(gen, 'R.txt')):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line.strip())
        if m:
            symbols.append((m.group(2), m.group(1), m.group(3), m.group(4)))
    rsrc = os.path.join(T, 'r-src')
    shutil.rmtree(rsrc, ignore_errors=True)
    app_packages = set(r_packages())
    lib_packages = {}
    for name, pkg, rtxt, _ in libs:
        if pkg and rtxt:
            keys = {tuple(l.split()[1:3]) for l in rtxt.splitlines() if l.strip()}
            lib_packages.setdefault(pkg, set()).update(keys)
    for pkg in sorted(app_packages | set(lib_packages)):
        if pkg in lib_packages and pkg not in app_packages:
            keys = lib_packages[pkg]
            write_r(pkg, [s for s in symbols if (s[0], s[2]) in keys], rsrc)
        else:
            write_r(pkg, symbols, rsrc)
    rcls = os.path.join(T, 'r-classes')
    shutil.rmtree(rcls, ignore_errors=True)
    srcs = glob.glob(os.path.join(rsrc, '**', 'R.java'), recursive=True)
    run(['javac', '-nowarn', '-d', rcls, '-J-Xmx2g'] + srcs)
    shutil.copytree(rcls, os.path.join(T, 'classes'), dirs_exist_ok=True)
    open(stamp, 'w').write(h.hexdigest())
    print('prepare: resources linked, %d R classes' % len(srcs))


if __name__ == '__main__':
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    mirror_sources()
    unzip_classes()
    resources()
    clean_stale_classes()
