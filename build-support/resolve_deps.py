#!/usr/bin/env python3
"""Dev-time helper (NOT run by the build): resolve Android/AndroidX dependencies the way Gradle
would (highest requested version wins, same-group constraints from KMP root poms honoured,
AAR vs JAR decided from each POM's <packaging>), then write the resulting flat list into pom.xml
between the markers
    <!-- BEGIN GENERATED DEPENDENCIES -->  ...  <!-- END GENERATED DEPENDENCIES -->
Each generated entry carries a *:* exclusion, so Maven itself never walks these POMs (it cannot:
many Google POMs name AAR deps without <type>aar</type>, and androidx POMs use hard version
ranges like [1.7.0] that make Maven's nearest-wins mediation fail).

Input: build-support/deps.txt, one "group:artifact:version[:test|:bom]" per line ('#' comments);
":bom" lines are platforms whose dependencyManagement versions act as minimum versions;
":min" lines are single minimum-version constraints (applied only if the artifact is in the graph).
POMs are fetched with Maven itself (one `mvn dependency:resolve` per round on a throw-away pom).
Usage: python3 build-support/resolve_deps.py [pom.xml]
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
POM = sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, '..', 'pom.xml')
REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_SCOPES = {'test', 'provided', 'system', 'import'}
# never put these on the classpath (android-all provides them / they are Gradle-only artifacts)
IGNORE = {'org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains.kotlin:kotlin-test-common',
          'org.jetbrains.kotlin:kotlin-test-annotations-common',
          # not served / not wanted (dependencies.md): flipper's openssl, rxlifecycle's support library and rxbinding
          'com.android.ndk.thirdparty:openssl', 'com.android.support:support-annotations',
          'com.android.support:appcompat-v7', 'com.jakewharton.rxbinding:rxbinding'}


# ---------------------------------------------------------------- versions
def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    order = {'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3, 'rc': 4, 'cr': 4,
             'snapshot': 5, '': 6, 'ga': 6, 'final': 6, 'release': 6, 'sp': 7}
    for p in parts:
        m = re.match(r'^(\d+)$', p)
        if m:
            out.append((1, int(p), 0))
        else:
            m = re.match(r'^([a-zA-Z]*)(\d*)$', p)
            if m:
                out.append((0, order.get(m.group(1).lower(), 0), int(m.group(2) or 0)))
            else:
                out.append((0, 0, 0))
    while out and out[-1] == (1, 0, 0):
        out.pop()
    # a release (no qualifier) sorts after its pre-releases
    return out + [(0, 6, 0)] if all(o[0] == 1 for o in out) else out


def vmax(a, b):
    if a is None: return b
    if b is None: return a
    return a if vkey(a) >= vkey(b) else b


def clean_version(v):
    v = v.strip()
    m = re.match(r'^\[([^,\]]+)(,\s*\1)?\]$', v)          # [1.7.0] or [1.7.0,1.7.0]
    if m: return m.group(1)
    m = re.match(r'^[\[(]([^,]*),', v)                      # ranges: take the lower bound
    if m and m.group(1): return m.group(1)
    return v


# ---------------------------------------------------------------- poms
def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(coords):
    """Download the given POMs (and their parents/BOMs) with Maven in one go."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords: return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'),
                            'dependency:resolve', '-Dsilent=true'], capture_output=True, text=True)
        if r.returncode != 0:
            # retry one by one so a single bad coordinate is reported clearly
            for g, a, v in coords:
                if not os.path.exists(pom_path(g, a, v)):
                    subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom',
                                    '-Dtransitive=false'], capture_output=True, text=True)


_cache = {}


class Missing(Exception):
    pass


def txt(el, tag, default=None):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else default


def load(g, a, v):
    """Return dict(packaging, props, deps[list], mgmt{ga:ver}) with parents merged."""
    key = (g, a, v)
    if key in _cache: return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        raise Missing(f'{g}:{a}:{v}')
    root = ET.parse(p).getroot()
    props, mgmt, deps = {}, {}, []
    parent = root.find(NS + 'parent')
    if parent is not None:
        pi = load(txt(parent, 'groupId'), txt(parent, 'artifactId'), txt(parent, 'version'))
        props.update(pi['props']); mgmt.update(pi['mgmt'])
    pg = txt(root, 'groupId') or (txt(parent, 'groupId') if parent is not None else g)
    pv = txt(root, 'version') or (txt(parent, 'version') if parent is not None else v)
    props.update({'project.groupId': pg, 'project.version': pv, 'pom.version': pv,
                  'project.parent.version': txt(parent, 'version') if parent is not None else pv})
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()

    def interp(s):
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s: break
            s = s2
        return s

    dm = root.find(NS + 'dependencyManagement')
    if dm is not None and dm.find(NS + 'dependencies') is not None:
        for d in dm.find(NS + 'dependencies'):
            dg, da = interp(txt(d, 'groupId')), interp(txt(d, 'artifactId'))
            dv = interp(txt(d, 'version', ''))
            if txt(d, 'scope') == 'import' and txt(d, 'type') == 'pom':
                bom = load(dg, da, clean_version(dv))
                for k, vv in bom['mgmt'].items(): mgmt.setdefault(k, vv)
            elif dv:
                mgmt[f'{dg}:{da}'] = clean_version(dv)
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de:
            dg, da = interp(txt(d, 'groupId')), interp(txt(d, 'artifactId'))
            scope = txt(d, 'scope', 'compile')
            if scope in SKIP_SCOPES or txt(d, 'optional') == 'true': continue
            dv = interp(txt(d, 'version', '')) or mgmt.get(f'{dg}:{da}')
            if not dv: raise SystemExit(f'no version for {dg}:{da} in {g}:{a}:{v}')
            ex = set()
            exs = d.find(NS + 'exclusions')
            if exs is not None:
                for e in exs:
                    ex.add(f'{interp(txt(e, "groupId"))}:{interp(txt(e, "artifactId"))}')
            deps.append((dg, da, clean_version(dv), frozenset(ex)))
    info = {'packaging': txt(root, 'packaging', 'jar'), 'props': props, 'deps': deps,
            'mgmt': mgmt, 'own_mgmt': {}}
    # the node's *own* <dependencyManagement> (not inherited) = Gradle constraints of KMP root poms
    if dm is not None and dm.find(NS + 'dependencies') is not None:
        for d in dm.find(NS + 'dependencies'):
            if txt(d, 'scope') != 'import' and txt(d, 'version'):
                info['own_mgmt'][f'{interp(txt(d, "groupId"))}:{interp(txt(d, "artifactId"))}'] = \
                    clean_version(interp(txt(d, 'version')))
    _cache[key] = info
    return info


def excluded(ga, exset):
    g, a = ga.split(':')
    return ga in exset or f'{g}:*' in exset or '*:*' in exset or f'*:{a}' in exset


# ---------------------------------------------------------------- resolution
def resolve(roots, boms, mins):
    selected = {}                       # ga -> version (max requested so far)
    for g, a, v, _ in roots:
        selected[f'{g}:{a}'] = vmax(selected.get(f'{g}:{a}'), v)
    platform = {}                       # BOM entries = constraints (like Gradle platform())
    fetch(list(boms))
    for g, a, v in boms:
        platform.update(load(g, a, v)['mgmt'])
    platform.update(mins)
    gone = set()                        # coordinates the repository does not have
    while True:
        missing, pending = {}, set()
        fetch([(*ga.split(':'), v) for ga, v in selected.items()])
        changed = False
        # walk the graph from the roots with the current selection
        reach = {}                      # ga -> exclusions common to all paths
        stack = [(f'{g}:{a}', frozenset()) for g, a, v, _ in roots]
        while stack:
            ga, ex = stack.pop()
            if ga in reach:
                new = reach[ga] & ex
                if new == reach[ga]: continue
                reach[ga] = new
            else:
                reach[ga] = ex
            try:
                info = load(*ga.split(':'), selected[ga])
            except Missing:
                if (ga, selected[ga]) not in gone: pending.add((*ga.split(':'), selected[ga]))
                missing[ga] = selected[ga]; continue
            for dg, da, dv, dex in info['deps']:
                dga = f'{dg}:{da}'
                if dga in IGNORE or excluded(dga, reach[ga]): continue
                nv = vmax(selected.get(dga), dv)
                if nv != selected.get(dga):
                    selected[dga] = nv; changed = True
                stack.append((dga, reach[ga] | dex))
        # constraints: a reached node's own dependencyManagement bumps already-present siblings
        cons = [platform]
        for ga in reach:
            try:
                cons.append(load(*ga.split(':'), selected[ga])['own_mgmt'])
            except Missing:
                if (ga, selected[ga]) not in gone: pending.add((*ga.split(':'), selected[ga]))
        for c in cons:
            for cga, cv in c.items():
                # a constraint on a KMP root artifact also aligns its -android / -jvm publication
                for t in (cga, cga + '-android', cga + '-jvm'):
                    if t in reach and vkey(cv) > vkey(selected[t]):
                        selected[t] = cv; changed = True
        if pending:
            fetch(sorted(pending))
            for g, a, v in pending:
                if not os.path.exists(pom_path(g, a, v)): gone.add((f'{g}:{a}', v))
            continue
        if not changed:
            if missing:
                raise SystemExit(f'POMs not available from the repository: {missing}')
            return {ga: selected[ga] for ga in reach}


def main():
    roots, boms, mins = [], [], {}
    for line in open(os.path.join(HERE, 'deps.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        p = line.split(':')
        if len(p) > 3 and p[3] == 'bom':
            boms.append((p[0], p[1], p[2])); continue
        if len(p) > 3 and p[3] == 'min':
            mins[f'{p[0]}:{p[1]}'] = p[2]; continue
        roots.append((p[0], p[1], p[2], 'test' if len(p) > 3 and p[3] == 'test' else 'main'))
    main_sel = resolve([r for r in roots if r[3] == 'main'], boms, mins)
    all_sel = resolve(roots, boms, mins)
    out = []
    for ga in sorted(all_sel):
        v = all_sel[ga]
        info = load(*ga.split(':'), v)
        pk = info['packaging']
        if pk == 'pom': continue
        typ = 'aar' if pk == 'aar' else 'jar'
        scope = '' if ga in main_sel else '<scope>test</scope>'
        if ga in main_sel and vkey(main_sel[ga]) != vkey(v):
            print(f'note: test graph raises {ga} {main_sel[ga]} -> {v}', file=sys.stderr)
        g, a = ga.split(':')
        t = '<type>aar</type>' if typ == 'aar' else ''
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'{t}{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>')
        print(f'{ga}:{v} {typ} {"main" if ga in main_sel else "test"}')
    pom = open(POM).read()
    b, e = '<!-- BEGIN GENERATED DEPENDENCIES -->', '<!-- END GENERATED DEPENDENCIES -->'
    i, j = pom.index(b) + len(b), pom.index(e)
    pom = pom[:i] + '\n' + '\n'.join(out) + '\n    ' + pom[j:]
    open(POM, 'w').write(pom)
    print(f'wrote {len(out)} dependencies into {POM}', file=sys.stderr)


if __name__ == '__main__':
    main()
