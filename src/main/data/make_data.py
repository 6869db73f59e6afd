"""Builds src/main/assets/{data,mean,img} from words.tsv, keyed by the compiled KeyProvider over R.string.key.

Remake: mvn -q -B compile && python3 src/main/data/make_data.py
"""
import os, re, sqlite3, struct, subprocess, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', '..')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
LANGS = ['en', 'fr', 'de', 'es', 'ja', 'ko', 'zh']
COLORS = [(0x1e, 0x88, 0xe5), (0x43, 0xa0, 0x47), (0xfb, 0x8c, 0x00), (0x8e, 0x24, 0xaa)]


def keys():
	strings = open(os.path.join(ROOT, 'src', 'main', 'res', 'values', 'strings.xml'), encoding='utf-8').read()
	key = re.search(r'<string name="key">([^<]*)</string>', strings).group(1)
	out = subprocess.check_output(['java', '-cp', os.path.join(ROOT, 'target', 'classes'),
			os.path.join(ROOT, 'src', 'main', 'data', 'Keys.java'), key], text=True)
	rows = [line.split() for line in out.split('\n') if line]
	return {int(n): k for n, k, s in rows}, {int(n): s for n, k, s in rows}


def png(path, rgb):
	raw = b''.join(b'\0' + bytes(rgb) * 48 for _ in range(48))
	chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
	with open(path, 'wb') as f:
		f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 48, 48, 8, 2, 0, 0, 0))
				+ chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def main():
	level_key, lesson_secret = keys()
	levels = {}
	for line in open(os.path.join(os.path.dirname(__file__), 'words.tsv'), encoding='utf-8'):
		f = line.rstrip('\n').split('\t')
		if f[0].startswith('#'):
			continue
		if f[0] == '=':
			lessons = levels.setdefault(int(f[1]), [])
			lessons.append((int(f[2]), f[3], []))
		else:
			lessons[-1][2].append(f)
	word_id = 0
	for level, lessons in sorted(levels.items()):
		for d in ('data', 'mean/%d' % level, 'img/%d' % level):
			os.makedirs(os.path.join(ASSETS, d), exist_ok=True)
		path = os.path.join(ASSETS, 'data', 'tienganhlop%d_encode_v3.db' % level)
		if os.path.exists(path):
			os.remove(path)
		db = sqlite3.connect(path)
		db.executescript(open(os.path.join(os.path.dirname(__file__), 'schema.sql')).read())
		means = {lang: [] for lang in LANGS}
		for lesson, name, words in lessons:
			img = 'unit%d.png' % lesson
			png(os.path.join(ASSETS, 'img', str(level), img), COLORS[(lesson - 1) % len(COLORS)])
			db.execute('INSERT INTO lesson_tbl (lesson, name, img, total_word) VALUES (?, ?, ?, ?)',
					(lesson, name, img, len(words)))
			for f in words:
				word_id += 1
				mp3 = f[0].replace(' ', '_')
				db.execute('INSERT INTO word_tbl (id, class, lesson, word, pro, type, meaning, mp3, mp3_example,'
						' example_en, example_vi) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)',
						(word_id, level_key[level], lesson_secret[lesson], f[0], f[1], f[2], f[3],
						mp3 + '.mp3', mp3 + '_example.mp3', f[4], f[5]))
				for i, lang in enumerate(LANGS):
					means[lang].append(f[6 + i])
		db.commit()
		db.execute('VACUUM')
		db.close()
		means['other'] = means['en']
		means['zh-CN'] = means['zh-TW'] = means.pop('zh')
		for lang, lines in means.items():
			with open(os.path.join(ASSETS, 'mean', str(level), 'mean_%s.txt' % lang), 'w', encoding='utf-8') as out:
				out.write('\n'.join(lines) + '\n')


main()
