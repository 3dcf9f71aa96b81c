#!/usr/bin/env python3
"""Resource pipeline, run by the pom before compiling; needs only aapt and framework-res.

1. Unpacks every AAR (target/aars, copied there by maven-dependency-plugin); its classes.jar into target/classes.
2. Host package 0x7f: the host manifest and assets, plus the AARs' res, with --extra-packages for the AARs' R classes.
3. Per bundle (lib.base, lib.style, then the apps): pins each resource its res defines, and every R.id, to the
   id its committed R.java gives; aapt packages it as 0x7f; the package byte is rewritten to the bundle's.
4. Merges all into target/res/resources.ap_ (one string pool, packages side by side, files under res/<id>/).
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
OUT = os.path.join(TARGET, 'res')
GEN = os.path.join(TARGET, 'generated-sources', 'aapt')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# (name, folder, package id, R.java under src/main/java or fixed pins); res in <folder>/res, manifest <folder>/AndroidManifest.xml
BUNDLES = [
    ('lib.base', '002_selrolor/src/main', 0x3c, 'com/selrolor/tflower/lib/base/R.java'),
    ('lib.style', '002_selrolor/src/style', 0x79, {'color': {'text_dark': 0x79030001}}),
    ('app.main', '001_com/src/main', 0x77, 'com/selrolor/tflower/app/main/R.java'),
    ('app.employeemanage', '003_employeemanage/src/main', 0x2b, 'com/selrolor/tflower/app/employeemanage/R.java'),
    ('app.home', '004_home/src/main', 0x70, 'com/selrolor/tflower/app/home/R.java'),
    ('app.mine', '005_mine/src/main', 0x16, 'com/selrolor/tflower/app/mine/R.java'),
]
ARRAYS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}


def die(msg):
    sys.exit('respipe: ' + msg)


def aapt(args, copy=None, res=None):
    r = subprocess.run(['aapt'] + args, capture_output=True, text=True)
    if r.returncode != 0:
        out = r.stdout + r.stderr
        if copy:  # names the bundle's own files, not their copies (the generated pins stay under target/)
            out = out.replace(copy + '/values/zz_', '\0').replace(copy, res).replace('\0', copy + '/values/zz_')
        die('aapt failed:\n' + out)


def read_r(path, pkg):
    """{type: {name: id}} of the R.java fields whose package byte is pkg (styleables skipped)."""
    ids, cur = {}, None
    for m in re.finditer(r'class\s+(\w+)|int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(path, encoding='utf-8').read()):
        if m.group(1):
            cur = m.group(1)
        elif cur != 'styleable' and int(m.group(3), 0) >> 24 == pkg:
            ids.setdefault(cur, {})[m.group(2)] = int(m.group(3), 0)
    return ids


def defined(res):
    """(type, name) of every resource the res folder defines; and the ids its values declare as items."""
    out, items = set(), set()
    for d in sorted(os.listdir(res)):
        typ = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(res, d))):
            p = os.path.join(res, d, f)
            if typ != 'values':
                out.add((typ, f.split('.')[0]))
                continue
            try:
                root = ET.parse(p).getroot()
            except ET.ParseError:
                continue  # aapt reports it
            for e in root:
                name = e.get('name')
                if not isinstance(e.tag, str) or name is None or e.tag in ('public', 'eat-comment'):
                    continue
                if e.tag == 'declare-styleable':
                    out.update(('attr', a.get('name')) for a in e.iter('attr') if ':' not in a.get('name', ':'))
                else:
                    out.add((e.get('type') if e.tag == 'item' else ARRAYS.get(e.tag, e.tag), name))
                    if e.tag == 'item' and e.get('type') == 'id':
                        items.add(name)
                    out.update(('id', v.get('name')) for v in e if v.tag in ('enum', 'flag'))
    return out, items


# ---- binary resource formats (ResourceTypes.h) ----
def u16(b, o): return struct.unpack_from('<H', b, o)[0]
def u32(b, o): return struct.unpack_from('<I', b, o)[0]


def read_pool(b, o):
    count, styles, flags, sstart = struct.unpack_from('<IIII', b, o + 8)
    strs = []
    for i in range(count):
        p = o + sstart + u32(b, o + 28 + 4 * i)
        if flags & 0x100:
            for _ in range(2):  # utf16 length, then utf8 length
                n = b[p]; p += 1
                if n & 0x80:
                    n = ((n & 0x7f) << 8) | b[p]; p += 1
            strs.append(b[p:p + n].decode('utf-8'))
        else:
            n = u16(b, p); p += 2
            if n & 0x8000:
                n = ((n & 0x7fff) << 16) | u16(b, p); p += 2
            strs.append(b[p:p + 2 * n].decode('utf-16-le'))
    if styles:
        print('respipe: warning: styled string spans dropped')
    return strs


def write_pool(strs):
    data, offs = bytearray(), []
    for s in strs:
        offs.append(len(data))
        e = s.encode('utf-8')
        for n in (len(s.encode('utf-16-le')) // 2, len(e)):
            data += bytes([n]) if n < 0x80 else bytes([0x80 | n >> 8, n & 0xff])
        data += e + b'\0'
    data += b'\0' * (-len(data) % 4)
    start = 28 + 4 * len(strs)
    return struct.pack('<HHIIIIII', 1, 28, start + len(data), len(strs), 0, 0x100, start, 0) + \
        b''.join(struct.pack('<I', x) for x in offs) + data


def fix_ref(b, o, pkg):
    """Moves a resource id at o from package 0x7f to pkg."""
    if b[o + 3] == 0x7f:
        b[o + 3] = pkg


def fix_value(b, o, pkg, stroff=0):
    """Res_value at o: references into pkg (dynamic ones made plain), string indices shifted by stroff."""
    t = b[o + 3]
    if t in (7, 8):
        b[o + 3] = t = t - 6
    if t in (1, 2):
        fix_ref(b, o + 4, pkg)
    elif t == 3:
        struct.pack_into('<I', b, o + 4, u32(b, o + 4) + stroff)


def fix_package(b, o, pkg, stroff):
    """Package chunk at o: id, and every value, bag parent and bag key of its type chunks."""
    struct.pack_into('<I', b, o + 8, pkg)
    end, c = o + u32(b, o + 4), o + u16(b, o + 2)
    while c < end:
        if u16(b, c) == 0x0201:
            n, start = u32(b, c + 12), c + u32(b, c + 16)
            for i in range(n):
                off = u32(b, c + u16(b, c + 2) + 4 * i)
                if off == 0xffffffff:
                    continue
                e = start + off
                if u16(b, e + 2) & 1:  # bag: parent, count, then (key, value) maps
                    fix_ref(b, e + 8, pkg)
                    m = e + u16(b, e)
                    for _ in range(u32(b, e + 12)):
                        fix_ref(b, m, pkg)
                        fix_value(b, m + 4, pkg, stroff)
                        m += 12
                else:
                    fix_value(b, e + u16(b, e), pkg, stroff)
        c += u32(b, c + 4)


def fix_xml(b, pkg):
    """Compiled XML: its resource map and each attribute's typed value."""
    c = u16(b, 2)
    while c < len(b):
        t, hs, size = struct.unpack_from('<HHI', b, c)
        if t == 0x0180:
            for o in range(c + 8, c + size, 4):
                fix_ref(b, o, pkg)
        elif t == 0x0102:
            a = c + hs
            start, asize, count = struct.unpack_from('<HHH', b, a + 8)
            for i in range(count):
                fix_value(b, a + start + i * asize + 12, pkg)
        c += size
    return b


def rewrite(apk, pkg, dst):
    """The apk with package 0x7f turned into pkg throughout."""
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(dst, 'w') as zout:
        for info in zin.infolist():
            b = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                c = u16(b, 2)
                while c < len(b):
                    if u16(b, c) == 0x0200:
                        fix_package(b, c, pkg, 0)
                    c += u32(b, c + 4)
            elif info.filename.endswith('.xml') and len(b) > 8 and u16(b, 0) == 3:
                fix_xml(b, pkg)
            zout.writestr(info, bytes(b))


def build_bundle(name, folder, pkg, rsrc, includes):
    res, manifest = os.path.join(ROOT, folder, 'res'), os.path.join(ROOT, folder, 'AndroidManifest.xml')
    if not os.path.isdir(res) or not os.listdir(res):
        print('respipe: %s: no resources, skipped' % name)
        return None
    ids = rsrc if isinstance(rsrc, dict) else read_r(os.path.join(ROOT, folder, 'java', rsrc), pkg)
    work = os.path.join(OUT, name)
    shutil.rmtree(work, ignore_errors=True)
    shutil.copytree(res, os.path.join(work, 'res'))
    defs, items = defined(res)
    pins = {('id', n) for n in ids.get('id', {})} | defs
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    lines += ['  <item type="id" name="%s"/>' % n for n in sorted(set(ids.get('id', {})) - items)]
    for typ, n in sorted(pins):
        rid = ids.get(typ, {}).get(n.replace('.', '_'))
        if rid is None:
            print('respipe: warning: %s: %s/%s is not in R.java, left unpinned' % (name, typ, n))
        else:
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, n, 0x7f000000 | rid & 0xffffff))
    os.makedirs(os.path.join(work, 'res', 'values'), exist_ok=True)
    with open(os.path.join(work, 'res', 'values', 'zz_respipe_public.xml'), 'w') as f:
        f.write('\n'.join(lines + ['</resources>', '']))
    apk = os.path.join(work, 'aapt.apk')
    aapt(['package', '-f', '-M', manifest, '-S', os.path.join(work, 'res'), '-I', FRAMEWORK] +
         sum((['-I', i] for i in includes), []) + ['-F', apk], os.path.join(work, 'res'), res)
    out = os.path.join(OUT, name + '.apk')
    rewrite(apk, pkg, out)
    return out


def unpack_aars():
    """Each AAR (copied to target/aars by maven-dependency-plugin) into target/aar/<group>/<artifact>, its
    classes.jar and libs/*.jar into target/classes; returns the unpacked folders."""
    dirs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '**', '*.aar'), recursive=True)):
        d = os.path.join(TARGET, 'aar', os.path.relpath(os.path.dirname(os.path.dirname(aar)), os.path.join(TARGET, 'aars')))
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for jar in glob.glob(os.path.join(d, 'classes.jar')) + glob.glob(os.path.join(d, 'libs', '*.jar')):
            with zipfile.ZipFile(jar) as z:
                z.extractall(os.path.join(TARGET, 'classes'), [n for n in z.namelist() if not n.startswith('META-INF/')])
        dirs.append(d)
    return dirs


def main():
    aars = unpack_aars()
    os.makedirs(OUT, exist_ok=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    withres = [d for d in aars if os.path.isdir(os.path.join(d, 'res'))]
    extra = sorted({ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package') for d in withres})
    host, assets = os.path.join(OUT, 'host.apk'), os.path.join(ROOT, 'src/main/assets')
    args = ['package', '-f', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
            '-I', FRAMEWORK, '-m', '-J', GEN, '-F', host]
    args += ['-A', assets] if os.path.isdir(assets) else []
    args += ['--extra-packages', ':'.join(extra)] if extra else []
    aapt(args + sum((['-S', os.path.join(d, 'res')] for d in withres), []))
    apks, libs = [(0x7f, host)], []
    for name, folder, pkg, rsrc in BUNDLES:
        apk = build_bundle(name, folder, pkg, rsrc, libs)
        if apk:
            apks.append((pkg, apk))
            if name.startswith('lib.'):
                libs.append(apk)
    merge(apks, os.path.join(OUT, 'resources.ap_'))


def merge(apks, dst):
    strs, pkgs, files = [], [], []
    for pkg, apk in apks:
        with zipfile.ZipFile(apk) as z:
            b = bytearray(z.read('resources.arsc'))
            prefix = 'res/' if pkg == 0x7f else 'res/%02x/' % pkg
            names = set(z.namelist())
            pool, c = None, u16(b, 2)
            while c < len(b):
                t = u16(b, c)
                if t == 1 and pool is None:
                    pool = [prefix + s[4:] if s in names and s.startswith('res/') else s for s in read_pool(b, c)]
                elif t == 0x0200:
                    fix_package(b, c, pkg, len(strs))
                    pkgs.append(bytes(b[c:c + u32(b, c + 4)]))
                c += u32(b, c + 4)
            strs += pool
            for info in z.infolist():
                n = info.filename
                if n.startswith('res/'):
                    files.append((prefix + n[4:], info, z.read(info)))
                elif pkg == 0x7f and n != 'resources.arsc':  # the host's manifest and assets
                    files.append((n, info, z.read(info)))
    body = write_pool(strs) + b''.join(pkgs)
    table = struct.pack('<HHII', 2, 12, 12 + len(body), len(pkgs)) + body
    tmp = dst + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as z:
        z.writestr(zipfile.ZipInfo('resources.arsc'), table)
        for n, info, data in files:
            z.writestr(n, data, info.compress_type)
    os.replace(tmp, dst)
    print('respipe: %s (%d packages, %d strings)' % (dst, len(pkgs), len(strs)))


if __name__ == '__main__':
    main()
