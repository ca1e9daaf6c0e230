#!/usr/bin/env python3
"""Resolve the closure of Android (AAR) dependencies the way Gradle would and
write it into pom.xml between the AAR-LOCK markers as a flat list:
  * every AAR as <type>aar</type> with a *:* exclusion (Maven never walks AAR POMs,
    so their missing <type>aar</type> and [x,x] strict ranges can't break it);
  * every plain jar reached from an AAR as an ordinary dependency (Maven resolves
    its own jar-only subtree), plus a dependencyManagement pin for each.
Version rule: highest requested version wins ([x,x] -> x). KMP "root" modules
(those that depend on <name>-android / <name>-jvm) are walked but not emitted.
POMs are fetched with mvn (one call per round). Usage: python3 aar-lock.py
(reads aar-seeds.txt: groupId:artifactId:version per line, '#' comments)."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
NS = '{http://maven.apache.org/POM/4.0.0}'


def mvn_repo():
    out = subprocess.run(['mvn', '-q', '-B', '--color', 'never', 'help:evaluate', '-Dexpression=settings.localRepository',
                          '-DforceStdout'], cwd=os.path.join(HERE, '..'), capture_output=True, text=True).stdout
    return re.sub(r'\x1b\[[0-9;]*m', '', out).strip().splitlines()[-1]


REPO = mvn_repo()


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    d = os.path.join(HERE, 'target', 'aar-lock')
    os.makedirs(d, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>x</groupId><artifactId>aar-lock</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
    if r.returncode:
        # fall back to one at a time so one bad coordinate doesn't hide the rest
        for g, a, v in gavs:
            subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom',
                            '-Dtransitive=false'], cwd=HERE, capture_output=True)


def txt(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def parse(g, a, v):
    """-> (packaging, [(g,a,v,type)]) with simple ${} interpolation from pom + parents."""
    props, mgmt, deps, packaging = {'project.version': v, 'project.groupId': g}, {}, [], None
    cur, first = (g, a, v), True
    while cur:
        p = pom_path(*cur)
        if not os.path.exists(p):
            fetch([cur])
        root = ET.parse(p).getroot()
        if first:
            packaging = txt(root, 'packaging') or 'jar'
            for d in root.iter(NS + 'dependency'):
                pass
            ds = root.find(NS + 'dependencies')
            deps = list(ds) if ds is not None else []
        pr = root.find(NS + 'properties')
        for e in (pr if pr is not None else []):
            props.setdefault(e.tag.replace(NS, ''), (e.text or '').strip())
        dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
        for e in (dm if dm is not None else []):
            mgmt.setdefault((txt(e, 'groupId'), txt(e, 'artifactId')), txt(e, 'version'))
        par = root.find(NS + 'parent')
        cur = (txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version')) if par is not None else None
        first = False

    def interp(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    out = []
    for e in deps:
        scope = txt(e, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or (txt(e, 'optional') or 'false') == 'true':
            continue
        dg, da = interp(txt(e, 'groupId')), interp(txt(e, 'artifactId'))
        dv = txt(e, 'version') or mgmt.get((dg, da))
        if dv is None:
            print(f'WARN no version for {dg}:{da} in {g}:{a}:{v}', file=sys.stderr)
            continue
        dv = interp(dv)
        m = re.fullmatch(r'[\[(]([^,\])]*)(,([^\])]*))?[\])]', dv)
        if m:  # ranges: take lower bound (Gradle 'strictly' [x,x] and prefer-style ranges)
            dv = m.group(1) or m.group(3)
        out.append((dg, da, dv, txt(e, 'type') or 'jar'))
    return packaging, out


def served_instead(g, a, v):
    subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:LATEST:pom', '-Dtransitive=false'],
                   cwd=HERE, capture_output=True)
    d = os.path.join(REPO, *g.split('.'), a)
    vs = set()
    for f in os.listdir(d) if os.path.isdir(d) else []:
        if f.startswith('maven-metadata') and f.endswith('.xml'):
            vs |= set(re.findall(r'<version>([^<]+)</version>', open(os.path.join(d, f)).read()))
    stable = sorted((x for x in vs if not re.search(r'alpha|beta|rc|dev', x, re.I)), key=vkey)
    up = [x for x in stable if vkey(x) >= vkey(v)]
    return up[0] if up else (stable[-1] if stable else None)


_variant_cache = {}


DROPPED = set()  # not served in any version: left out (the README names what stands in for them)


def skip(g, a):
    """Gradle would map these to Google's androidx.* artifacts (already in the graph) or to nothing on Android."""
    return (g, a) in DROPPED or g.startswith(('org.jetbrains.compose.', 'org.jetbrains.androidx.')) or \
        re.search(r'-(desktop|js|wasm-js|wasmJs|iosx64|iosarm64|linuxx64|macosarm64)$', a, re.I)


def variant_of(gav, packaging, deps):
    g, a, v = gav
    if gav in _variant_cache:
        return _variant_cache[gav]
    res = None
    names = {(dg, da) for dg, da, _, _ in deps}
    if packaging == 'jar' and not re.search(r'-(jvm|android|desktop)$', a) \
            and not any((g, a + s) in names for s in ('-android', '-jvm', '-desktop')) \
            and not any(da == a and dg != g for dg, da, _, _ in deps) \
            and 'published-with-gradle-metadata' in open(pom_path(g, a, v)).read():
        for suf in ('-android', '-jvm'):
            fetch([(g, a + suf, v)])
            if os.path.exists(pom_path(g, a + suf, v)):
                res = a + suf
                break
    _variant_cache[gav] = res
    return res


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def main():
    seeds = []
    for line in open(os.path.join(HERE, 'aar-seeds.txt')):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':')
            seeds.append((g, a, v))
    selected = {(g, a): v for g, a, v in seeds}
    info, floor, variant = {}, {}, {}
    while True:
        # walk the graph using the currently selected versions
        todo = [(g, a) for g, a, _ in seeds]
        seen, changed, need = set(), False, []
        while todo:
            ga = todo.pop()
            if ga in seen:
                continue
            seen.add(ga)
            gav = (ga[0], ga[1], selected[ga])
            if gav not in info:
                if not os.path.exists(pom_path(*gav)):
                    need.append(gav)
                    continue
                info[gav] = parse(*gav)
            packaging, deps = info[gav]
            deps = list(deps)
            v_alt = variant_of(gav, packaging, deps)
            if v_alt:  # Gradle-only KMP root whose POM doesn't name its platform artifact
                variant[ga] = v_alt
                deps.append((gav[0], v_alt, gav[2], 'jar'))
            for dg, da, dv, _t in deps:
                if skip(dg, da):
                    continue
                k = (dg, da)
                if k in floor and vkey(dv) < vkey(floor[k]):
                    dv = floor[k]
                if k not in selected or vkey(dv) > vkey(selected[k]):
                    selected[k] = dv
                    changed = True
                todo.append(k)
        if need:
            fetch(need)
            for g, a, v in need:  # version not served here: take the next served one up (else the newest)
                if not os.path.exists(pom_path(g, a, v)):
                    alt = served_instead(g, a, v)
                    if alt is None:
                        print(f'NOTE {g}:{a}:{v} and no other version served; left out', file=sys.stderr)
                        DROPPED.add((g, a))
                        selected.pop((g, a), None)
                        continue
                    print(f'NOTE {g}:{a}:{v} not served; using {alt}', file=sys.stderr)
                    selected[(g, a)] = alt
                    floor[(g, a)] = alt
            continue
        if not changed:
            break
    emit_aar, emit_jar = [], []
    pom = open(os.path.join(HERE, '..', 'pom.xml')).read()
    outside = re.sub(r'<!-- AAR-LOCK BEGIN.*?AAR-LOCK END -->', '', pom, flags=re.S)
    outside = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', outside, flags=re.S)
    direct = set(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', outside))
    for (g, a) in sorted(seen):
        if (g, a) in direct:
            print(f'NOTE {g}:{a} is declared in pom.xml itself; not locked (lock wanted {selected[(g, a)]})', file=sys.stderr)
            continue
        v = selected[(g, a)]
        packaging, deps = info[(g, a, v)]
        names = {(dg, da) for dg, da, _, _ in deps}
        is_root = (g, a) in variant or any((g, a + suf) in names for suf in ('-android', '-jvm', '-desktop')) \
            or any(da == a and dg != g for dg, da, _, _ in deps)  # e.g. org.jetbrains.androidx.* -> androidx.*
        if is_root or packaging == 'pom':
            continue
        (emit_aar if packaging == 'aar' else emit_jar).append((g, a, v))
    ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    lines = ['    <!-- AAR-LOCK BEGIN: generated by aar-lock.py from aar-seeds.txt; do not edit -->']
    for g, a, v in emit_aar:
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'<type>aar</type>{ex}</dependency>')
    for g, a, v in emit_jar:
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ex}</dependency>')
    lines.append('    <!-- AAR-LOCK END -->')
    mg = ['      <!-- AAR-PINS BEGIN -->'] + [
        f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>'
        for g, a, v in emit_jar] + ['      <!-- AAR-PINS END -->']
    pom = re.sub(r'    <!-- AAR-LOCK BEGIN.*?AAR-LOCK END -->', lambda m: '\n'.join(lines), pom, flags=re.S)
    pom = re.sub(r'      <!-- AAR-PINS BEGIN.*?AAR-PINS END -->', lambda m: '\n'.join(mg), pom, flags=re.S)
    open(os.path.join(HERE, '..', 'pom.xml'), 'w').write(pom)
    print(f'{len(emit_aar)} aar + {len(emit_jar)} jar locked')


if __name__ == '__main__':
    main()
