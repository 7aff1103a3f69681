#!/usr/bin/env python3
"""Rewrite AAPT2-era resource syntax in unpacked AAR res/ folders so that the
old aapt (v1, Debian's `aapt`) accepts them. Files are changed in place (they
are copies under target/android/aars). Five rewrites, all meaning-preserving
(in brackets: where they were met):

  1. <id name="x"/>             -> <item type="id" name="x"/>      (lifecycle 2.6, savedstate 1.2,
                                                                    activity 1.8: aapt1 knows no <id>)
  2. <macro name="m">V</macro>  -> removed, and every "@macro/m" in the res folder
                                   replaced by V                    (material 1.12, 1.14)
  3. in a <declare-styleable>: an android: attr loses its format="..." (aapt1 takes
     it for a redefinition), and an attr named twice keeps the first  (constraintlayout 2.1.4)
  4. <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
                                                                    (material 1.12)
  5. outside values/: a reference "@id/x" becomes "@+id/x" (aapt1 fails on an id that a
     layout defines only further down)                               (material 1.12)
Usage: aapt1-compat.py RES_DIR...
"""
import pathlib
import re
import sys

ID_RE = re.compile(r'<id(\s+name="[^"]*")\s*(/>|>\s*</id>)')
MACRO_RE = re.compile(r'[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)
STYLEABLE_RE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_RE = re.compile(r'[ \t]*<attr\b[^>]*?(?:/>|>.*?</attr>)[ \t]*\n?', re.S)
ATTR_NAME_RE = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"')
FORMAT_RE = re.compile(r'\s+format="[^"]*"')
ID_REF_RE = re.compile(r'="@id/')
FRACTION_DIMEN_RE = re.compile(r'<dimen(\s+name="[^"]*")\s*>(\s*-?[0-9.]+%p?\s*)</dimen>')


def dedupe_styleable(match):
    head, body, tail = match.groups()
    seen = set()

    def keep_first(attr):
        text = attr.group(0)
        name = ATTR_NAME_RE.search(text)
        if name is None:
            return text
        if name.group(1) in seen:
            return ''
        seen.add(name.group(1))
        if name.group(1).startswith('android:'):
            text = FORMAT_RE.sub('', text)
        return text

    return head + ATTR_RE.sub(keep_first, body) + tail


def fix_res_dir(res):
    values_files = sorted(res.glob('values*/*.xml'))
    macros = {}
    for f in values_files:
        text = f.read_text(encoding='utf-8')
        new = ID_RE.sub(r'<item type="id"\1/>', text)
        for name, value in MACRO_RE.findall(new):
            macros[name] = value.strip()
        new = MACRO_RE.sub('', new)
        new = FRACTION_DIMEN_RE.sub(r'<item\1 type="dimen" format="fraction">\2</item>', new)
        new = STYLEABLE_RE.sub(dedupe_styleable, new)
        if new != text:
            f.write_text(new, encoding='utf-8')
    for f in res.rglob('*.xml'):
        if f.parent.name.startswith('values'):
            continue
        text = f.read_text(encoding='utf-8')
        new = ID_REF_RE.sub('="@+id/', text)
        if new != text:
            f.write_text(new, encoding='utf-8')
    if not macros:
        return
    # a macro may name another macro: expand until stable
    for _ in range(10):
        changed = False
        for name, value in macros.items():
            if value.startswith('@macro/') and value[7:] in macros:
                macros[name] = macros[value[7:]]
                changed = True
        if not changed:
            break
    macro_ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for f in res.rglob('*.xml'):
        text = f.read_text(encoding='utf-8')
        if '@macro/' not in text:
            continue
        new = macro_ref.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
        if new != text:
            f.write_text(new, encoding='utf-8')


def main(argv):
    for arg in argv[1:]:
        res = pathlib.Path(arg)
        if res.is_dir():
            fix_res_dir(res)


if __name__ == '__main__':
    main(sys.argv)
