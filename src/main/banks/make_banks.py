# Makes the app's content banks from default.json and chapters.json: assets/banks/default, assets/banks/chapters, assets/media/*.
import hashlib, json, os, sqlite3, struct, tempfile, zlib

SRC = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(SRC, "..", "assets")
T0 = 1704067200000  # fixed createdAt/updatedAt (2024-01-01T00:00Z, ms), so the output is reproducible

# Room's createAllTables (TestSuiteRoomDatabase_Impl), verbatim; schema version 3
SCHEMA = [
    "CREATE TABLE IF NOT EXISTS `answer` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `index` INTEGER NOT NULL, `idContent` INTEGER NOT NULL, `idQuestion` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`idQuestion`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
    "CREATE INDEX IF NOT EXISTS `index_answer_idContent` ON `answer` (`idContent`)",
    "CREATE INDEX IF NOT EXISTS `index_answer_idQuestion` ON `answer` (`idQuestion`)",
    "CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `idContentType` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContentType`) REFERENCES `content_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
    "CREATE INDEX IF NOT EXISTS `index_content_idContentType` ON `content` (`idContentType`)",
    "CREATE TABLE IF NOT EXISTS `content_type` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `type` BLOB NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `day_test_stats` (`epochDay` INTEGER NOT NULL, `idTest` INTEGER NOT NULL, `correctAnswersCount` INTEGER NOT NULL, `incorrectAnswersCount` INTEGER NOT NULL, PRIMARY KEY(`epochDay`, `idTest`), FOREIGN KEY(`idTest`) REFERENCES `test`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
    "CREATE INDEX IF NOT EXISTS `index_day_test_stats_idTest` ON `day_test_stats` (`idTest`)",
    "CREATE TABLE IF NOT EXISTS `dimension` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `name` BLOB NOT NULL, `tag` BLOB NOT NULL, `columnCount` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `group` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `name` BLOB NOT NULL, `index` INTEGER NOT NULL, `idTest` INTEGER NOT NULL, `idDimension` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idTest`) REFERENCES `test`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`idDimension`) REFERENCES `dimension`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
    "CREATE INDEX IF NOT EXISTS `index_group_idTest` ON `group` (`idTest`)",
    "CREATE INDEX IF NOT EXISTS `index_group_idDimension` ON `group` (`idDimension`)",
    "CREATE TABLE IF NOT EXISTS `many_group_has_many_question` (`id` INTEGER NOT NULL, `idGroup` INTEGER NOT NULL, `idQuestion` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idGroup`) REFERENCES `group`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`idQuestion`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
    "CREATE INDEX IF NOT EXISTS `index_many_group_has_many_question_idGroup` ON `many_group_has_many_question` (`idGroup`)",
    "CREATE INDEX IF NOT EXISTS `index_many_group_has_many_question_idQuestion` ON `many_group_has_many_question` (`idQuestion`)",
    "CREATE TABLE IF NOT EXISTS `media_container` (`id` INTEGER NOT NULL, `idContent` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
    "CREATE INDEX IF NOT EXISTS `index_media_container_idContent` ON `media_container` (`idContent`)",
    "CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `hash` BLOB NOT NULL, `idMediaType` INTEGER NOT NULL, `idMediaContainer` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idMediaType`) REFERENCES `media_type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`idMediaContainer`) REFERENCES `media_container`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
    "CREATE INDEX IF NOT EXISTS `index_media_idMediaType` ON `media` (`idMediaType`)",
    "CREATE INDEX IF NOT EXISTS `index_media_idMediaContainer` ON `media` (`idMediaContainer`)",
    "CREATE TABLE IF NOT EXISTS `media_type` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `type` BLOB NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `idContent` INTEGER NOT NULL, `idHintContent` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `index` INTEGER NOT NULL, `correctAnswerMass` REAL NOT NULL, `incorrectAnswerMass` REAL NOT NULL, `isStarred` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`idHintContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
    "CREATE INDEX IF NOT EXISTS `index_question_idContent` ON `question` (`idContent`)",
    "CREATE INDEX IF NOT EXISTS `index_question_idHintContent` ON `question` (`idHintContent`)",
    "CREATE TABLE IF NOT EXISTS `test` (`id` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `latestVersion` INTEGER, `isExplicitlyFeaturedForStats` INTEGER, `createAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `title` BLOB NOT NULL, `description` BLOB, `tag` TEXT, `priority` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `text` (`id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `body` BLOB NOT NULL, `idContent` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`idContent`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
    "CREATE INDEX IF NOT EXISTS `index_text_idContent` ON `text` (`idContent`)",
    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab15917d9b02a9bf5d08b0c707f9c92a')",
]


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def png(shape, color, w=96):
    """A w*w RGB PNG: one solid shape on white."""
    rgb, white = bytes.fromhex(color[1:]), b"\xff\xff\xff"
    inside = {"circle": lambda x, y: (x - 48) ** 2 + (y - 48) ** 2 <= 40 ** 2,
              "square": lambda x, y: 14 <= x <= 82 and 14 <= y <= 82,
              "triangle": lambda x, y: 10 <= y <= 84 and abs(x - 48) <= (y - 10) * 40 / 74}[shape]
    raw = b"".join(b"\0" + b"".join(rgb if inside(x + .5, y + .5) else white for x in range(w)) for y in range(w))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, w, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def default_bank(src):
    u = lambda s: s.encode("utf-8")  # text BLOB columns hold UTF-8
    hashes = {}
    for name, (shape, color) in sorted(src["images"].items()):
        data = png(shape, color)
        hashes[name] = hashlib.sha256(data).hexdigest()  # same naming as the app's media downloader
        write(os.path.join(ASSETS, "media", hashes[name]), data)
    # Ids: question q of test t is 100*(t-1)+n; its content 1000+q, hint content 2000+q; answer 10*q+i
    # with content 10000+answer; text id = content id; media_container and media id = q.
    # Groups: 100*t+1.. tickets ("papers"), 100*t+11.. topics ("topics").
    r = {k: [] for k in ("content_type", "media_type", "test", "dimension", "group", "content", "text",
                         "question", "answer", "many_group_has_many_question", "media_container", "media")}
    r["content_type"] = [(1, T0, T0, b"question"), (2, T0, T0, b"answer"), (3, T0, T0, b"hint")]
    r["media_type"] = [(1, T0, T0, b"image/png")]
    dim = {}
    for d in src["dimensions"]:
        dim[d["tag"]] = d["id"]
        r["dimension"].append((d["id"], T0, T0, u(d["name"]), u(d["tag"]), d["columnCount"]))

    def text(cid, ctype, body):
        r["content"].append((cid, T0, T0, ctype))
        r["text"].append((cid, T0, T0, u(body), cid))

    for t in src["tests"]:
        tid = t["id"]
        r["test"].append((tid, 0, None, None, T0, T0, u(t["title"]), u(t["description"]), t["tag"], t["priority"], t["version"]))
        for i in range(len(t["tickets"])):
            r["group"].append((100 * tid + 1 + i, T0, T0, u("Ticket %d" % (i + 1)), i, tid, dim["papers"]))
        for k, name in enumerate(t["topics"]):
            r["group"].append((100 * tid + 11 + k, T0, T0, u(name), k, tid, dim["topics"]))
        n = 0
        for i, ticket in enumerate(t["tickets"]):
            for q in ticket:
                qid = 100 * (tid - 1) + n + 1
                text(1000 + qid, 1, q["q"])
                if "hint" in q:
                    text(2000 + qid, 3, q["hint"])
                r["question"].append((qid, 1000 + qid, 2000 + qid if "hint" in q else None, T0, T0, n, 0.0, 0.0, 0))
                assert 2 <= len(q["a"]) <= 4 and 0 <= q["ok"] < len(q["a"])
                for j, a in enumerate(q["a"]):
                    text(10000 + 10 * qid + j, 2, a)
                    r["answer"].append((10 * qid + j, T0, T0, int(j == q["ok"]), j, 10000 + 10 * qid + j, qid))
                for gid in (100 * tid + 1 + i, 100 * tid + 11 + q["topic"]):
                    m = r["many_group_has_many_question"]
                    m.append((len(m) + 1, gid, qid))
                if "img" in q:
                    r["media_container"].append((qid, 1000 + qid))
                    r["media"].append((qid, T0, T0, u(hashes[q["img"]]), 1, qid))
                n += 1

    with tempfile.TemporaryDirectory() as tmp:
        path = os.path.join(tmp, "default.db")
        db = sqlite3.connect(path, isolation_level=None)
        db.execute("PRAGMA foreign_keys = ON")
        db.execute("BEGIN")
        for s in SCHEMA:
            db.execute(s)
        db.execute("PRAGMA user_version = 3")
        for table, rows in r.items():  # parents before children
            db.executemany("INSERT INTO `%s` VALUES (%s)" % (table, ",".join("?" * len(rows[0]))), sorted(rows))
        db.execute("COMMIT")
        assert db.execute("PRAGMA foreign_key_check").fetchall() == []
        assert db.execute("PRAGMA integrity_check").fetchall() == [("ok",)]
        db.close()
        with open(path, "rb") as f:
            write(os.path.join(ASSETS, "banks", "default"), zlib.compress(f.read(), 9))


def chapters_bank(src):
    for name, shape in sorted(src["svg"].items()):
        svg = '<svg xmlns="http://www.w3.org/2000/svg" width="96" height="96" viewBox="0 0 96 96">%s</svg>\n' % shape
        write(os.path.join(ASSETS, "media", name), svg.encode("utf-8"))
    chapters = sorted(src["chapters"], key=lambda c: c["id"])
    data = json.dumps(chapters, ensure_ascii=False, separators=(",", ":")).encode("utf-8")
    write(os.path.join(ASSETS, "banks", "chapters"), zlib.compress(data, 9))


def load(name):
    with open(os.path.join(SRC, name), encoding="utf-8") as f:
        return json.load(f)


if __name__ == "__main__":
    default_bank(load("default.json"))
    chapters_bank(load("chapters.json"))
