CREATE TABLE lesson_tbl (lesson INTEGER PRIMARY KEY, name TEXT, img TEXT, total_word INTEGER,
	num_correct INTEGER DEFAULT 0, num_total INTEGER DEFAULT 0, complete_percent INTEGER DEFAULT 0);
CREATE TABLE word_tbl (id INTEGER PRIMARY KEY, class TEXT, lesson TEXT, word TEXT, pro TEXT, type TEXT,
	meaning TEXT, mp3 TEXT, mp3_example TEXT, example_en TEXT, example_vi TEXT,
	num_correct INTEGER DEFAULT 0, num_total INTEGER DEFAULT 0, complete_percent INTEGER DEFAULT 0);
