"""Content endpoints of the stand-in server: messages, events, contacts, locations, links, social
posts, saved items (favourites) and search.

Every answer is computed from the JSON files in data/content/ and from what clients changed since
the server started (flags, posts, replies, likes, read marks), which is kept in memory. Dates in
the data files are ISO 8601 ("2024-05-01T10:00:00+0000") or relative to the start ("now-3d",
"now+2d", "now-5h"). The items belong to the menus of the demo workspace (data/menus.json):
10 drafts, 11 messages, 12 calendar, 13 contacts, 14 locations, 15 links, 16 community (social),
17 welcome (one message), 18 highlights (messages with feature images).

server.py imports this module and calls register(server). Every endpoint needs a session; menus and
whitelabels outside the user's workspace give "not found" (-4008) / "not allowed" (-4006).
Lists are {"results": [...], "pagingInfo": {"isMoreAvailable": bool}} in pages of 10.

    GET    menu/{m}/messages?layout=&after={id}     page of messages, pinned first, then newest;
                                                    after: the page after that message
    GET    menu/{m}/messages/{id}                   {"item": message}
    GET    menu/{m}/events?page=n                   events from 30 days ago on, by date
    GET    menu/{m}/events/{id}                     {"item": event}
    GET    menu/{m}/links?page=n                    links by weight
    GET    menu/{m}/links/{id}                      {"item": link}
    GET    menu/{m}/links/{id}/resolve              {"url": the link's url filled in for the user}
    PUT    menu/{m}/item/{id}/flags {opened?, marked_as_read?, marked_as_favourite?}
                                                    {"item": {"item_id", "flags"}}; null keeps a flag
    GET    menu/{m}/contacts?start=-1|before=ISO     contacts, last modified first; before: those
                                                    modified before that date
    GET    menu/{m}/contacts/{id}                   {"contact": contact}
    GET    whitelabel/{wl}/contacts/definitions     {"definitions": [...]} of the contact extras
    GET    menu/{m}/locations?start=-1|before=ISO    as contacts
    GET    menu/{m}/locations/{id}                  {"location": location}
    GET    whitelabel/{wl}/locations/definitions    {"definitions": [...]} of the location extras
    GET    {menu|item}/{id}/social?page=n           posts of a menu or an item, newest first, with replies
    POST   {menu|item}/{id}/social  multipart "message" + "media" files      {"item": new post}; a
                                                    user's 21st post under one parent within a
                                                    minute (replies too): HTTP 429, -4077
    GET    {menu|item}/{id}/social/{sid}            {"item": post}
    PUT    {menu|item}/{id}/social/{sid}  multipart (own post)              {"item": post}
    DELETE {menu|item}/{id}/social/{sid}            (own post) {}
    GET    social/{sid}/social?page=n               replies of a post, oldest first
    POST   social/{sid}/social  multipart "message" {"item": new reply}
    DELETE social/{sid}/social/{rid}                (own reply) {}
    POST   social/{sid}/like, DELETE social/{sid}/like                      {"item": liked post}
    GET    social/{sid}/likes                       {"user-collection": [likers], "total": n}
    PUT    social/{sid}/read                        {"item": post} marked read
    GET    whitelabel/{wl}/favourites?query=&page=&models=&menus=   the user's favourites, last
                                                    favourited first; models: message,event,contact,
                                                    location,link; menus: ids (both comma-joined)
    GET    whitelabel/{wl}/search?query=&page=&models=&menus=       items with every query word
"""

import copy
import json
import os
import re
import uuid
from datetime import datetime, timedelta, timezone
from email.parser import BytesParser
from email.policy import HTTP

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data', 'content')

PAGE_SIZE = 10
# API error codes the app knows
NOT_FOUND = -4008
NOT_ALLOWED = -4006
TOO_MANY_POSTS = -4077
# posts a user may make under one parent (menu, item or post) within a minute
POSTS_PER_MINUTE = 20

# Search / saved "models" as the app names them, and the "isa" the API gives their items
ISA = {'message': 'message', 'event': 'calendar', 'contact': 'contacts', 'location': 'locations', 'link': 'link'}

NOW = datetime.now(timezone.utc).replace(microsecond=0)


class ApiError(Exception):
    """An error answer: HTTP status and the API's {"error": {"code", "message"}}."""

    def __init__(self, status, code, message):
        super().__init__(message)
        self.status = status
        self.code = code
        self.message = message

    def body(self):
        return {'error': {'code': self.code, 'message': self.message}}


def when(value):
    """A datetime from an ISO 8601 text or from "now", "now-3d", "now+2h", "now-90m"."""
    if value is None:
        return None
    m = re.fullmatch(r'now(?:([+-])(\d+)([dhm]))?', value)
    if m:
        if not m.group(1):
            return NOW
        amount = int(m.group(2)) * (-1 if m.group(1) == '-' else 1)
        unit = {'d': 'days', 'h': 'hours', 'm': 'minutes'}[m.group(3)]
        return NOW + timedelta(**{unit: amount})
    return datetime.strptime(value, '%Y-%m-%dT%H:%M:%S%z')


def iso(dt):
    return None if dt is None else dt.astimezone(timezone.utc).strftime('%Y-%m-%dT%H:%M:%S+0000')


def now():
    return datetime.now(timezone.utc).replace(microsecond=0)


def page_of(items, page):
    """(items of page number `page`, whether more pages follow); pages count from 0."""
    start = max(page, 0) * PAGE_SIZE
    return items[start:start + PAGE_SIZE], len(items) > start + PAGE_SIZE


def paged(key, items, more):
    return {key: items, 'pagingInfo': {'isMoreAvailable': more}}


def files_json(file):
    """A file as FilesJson: id, hash, mimeType, filename."""
    if not file:
        return None
    return {'id': file.get('id'), 'hash': file['hash'], 'mimeType': file.get('mimeType'), 'filename': file.get('filename')}


def int_param(query, name, default):
    try:
        return int(query.get(name, default))
    except (TypeError, ValueError):
        return default


def csv_param(query, name):
    return [v for v in (query.get(name) or '').split(',') if v]


def multipart(content_type, body):
    """The parts of a multipart/form-data body as [(name, filename, content type, bytes)]."""
    message = BytesParser(policy=HTTP).parsebytes(b'Content-Type: ' + content_type.encode() + b'\r\n\r\n' + body)
    parts = []
    for part in message.iter_parts():
        parts.append((part.get_param('name', header='content-disposition'), part.get_filename(),
                      part.get_content_type(), part.get_payload(decode=True) or b''))
    return parts


class Content:
    """The content of the stand-in server and the changes clients made to it."""

    def __init__(self, data_dir=DATA_DIR):
        def load(name):
            with open(os.path.join(data_dir, name), encoding='utf-8') as f:
                return json.load(f)

        self.messages = [self._dated(m, 'created', 'modified', 'publish') for m in load('messages.json')]
        self.events = [self._dated(e, 'created', 'modified', 'publish', 'date') for e in load('events.json')]
        self.links = [self._dated(l, 'created', 'modified', 'publish') for l in load('links.json')]
        contacts = load('contacts.json')
        self.contacts = [self._dated(c, 'modified', 'deleted') for c in contacts['contacts']]
        self.contact_definitions = [self._dated(d, 'modified') for d in contacts['definitions']]
        locations = load('locations.json')
        self.locations = [self._dated(l, 'modified', 'deleted') for l in locations['locations']]
        self.location_definitions = [self._dated(d, 'modified') for d in locations['definitions']]
        social = load('social.json')
        self.people = {p['id']: p for p in social['people']}
        self.posts = []
        for post in social['posts']:
            self._add_post(post, None)
        # (user id, item id) -> flags; items start with the flags of their data file
        self.flags = {}
        # binaries uploaded with social posts: hash -> (mime type, bytes)
        self.uploads = {}
        self.next_id = 1 + max(x['id'] for x in self.messages + self.events + self.links + self.contacts + self.locations + self.posts)
        # set by the server: menu title and user lookups; set by register(): the menus of a
        # workspace (all, or only those shown to users)
        self.menu_title = lambda menu_id: ''
        self.user_info = lambda user_id: None
        self.workspace_menus = lambda whitelabel_id, shown_only: None

    @staticmethod
    def _dated(item, *keys):
        item = copy.deepcopy(item)
        for key in keys:
            item[key] = when(item.get(key))
        return item

    def _add_post(self, post, parent_id):
        """Adds a data-file post and its replies: likes and read marks become sets of user ids."""
        replies = post.pop('replies', [])
        post = self._dated(post, 'created', 'modified')
        post['modified'] = post['modified'] or post['created']
        post['likes'] = set(post.get('likes', []))
        post['read_by'] = set(post.get('read_by', []))
        post.setdefault('media', [])
        if parent_id is not None:
            post['parent'] = {'isa': 'social', 'id': parent_id}
        self.posts.append(post)
        for reply in replies:
            self._add_post(reply, post['id'])

    def check_menu(self, user, menu_id):
        """Fails with "not found" for a menu outside the user's workspace."""
        menus = self.workspace_menus(user.get('whitelabel_id'), False)
        if menus is not None and menu_id not in menus:
            raise ApiError(404, NOT_FOUND, 'Menu not found')
        return menu_id

    @staticmethod
    def check_workspace(user, whitelabel_id):
        if user.get('whitelabel_id') is not None and user['whitelabel_id'] != whitelabel_id:
            raise ApiError(403, NOT_ALLOWED, 'Not your workspace')

    def new_id(self):
        self.next_id += 1
        return self.next_id - 1

    # ---- items with flags: messages, events, links -------------------------------------------

    def item_flags(self, user, item):
        flags = self.flags.get((user['id'], item['id']))
        if flags is None:
            start = item.get('flags', {})
            flags = {'opened': start.get('opened', False), 'marked_as_read': start.get('marked_as_read', False),
                     'marked_as_favourite': start.get('marked_as_favourite', False),
                     'modified': item['modified']}
        return flags

    def flags_json(self, user, item):
        flags = dict(self.item_flags(user, item))
        flags['modified'] = iso(flags['modified'])
        return flags

    def social_count(self, isa, item_id):
        return sum(1 for p in self.posts if p['parent'] == {'isa': isa, 'id': item_id} and not p.get('deleted'))

    def message_json(self, user, m):
        return {
            'id': m['id'], 'created': iso(m['created']), 'modified': iso(m['modified']), 'menu_id': m['menu_id'],
            'publish': iso(m['publish']), 'title': m['title'], 'author': m.get('author', ''), 'content': m.get('content', ''),
            'push': m.get('push', False), 'pinned': m.get('pinned', False), 'status': m.get('status', 'STATUS_PUBLISHED'),
            'social_count': self.social_count('item', m['id']),
            'feedback_read_enabled': m.get('feedback_read_enabled', True),
            'feedback_write_enabled': m.get('feedback_write_enabled', True),
            'feedback_vote_enabled': m.get('feedback_vote_enabled', True),
            'flags': self.flags_json(user, m), 'thumbnail': files_json(m.get('thumbnail')),
            'graphics': {'feature': files_json(m.get('feature'))},
            'attachments': [files_json(a) for a in m.get('attachments', [])],
        }

    def event_json(self, user, e):
        json_ = self.message_json(user, e)
        del json_['pinned'], json_['graphics']
        json_['date'] = iso(e['date'])
        return json_

    def link_json(self, user, l):
        return {
            'id': l['id'], 'created': iso(l['created']), 'modified': iso(l['modified']), 'menu_id': l['menu_id'],
            'publish': iso(l['publish']), 'title': l['title'], 'url': l['url'], 'target': l.get('target', 'internal'),
            'weight': l.get('weight', 0), 'resolvable': l.get('resolvable', False), 'status_code': l.get('status_code', 1),
            'status': l.get('status', 'STATUS_PUBLISHED'), 'thumbnail': files_json(l.get('thumbnail')),
            'flags': self.flags_json(user, l),
        }

    @staticmethod
    def find(items, menu_id, item_id):
        for item in items:
            if item['id'] == item_id and (menu_id is None or item['menu_id'] == menu_id):
                return item
        raise ApiError(404, NOT_FOUND, 'Item not found')

    def messages_page(self, user, menu_id, query):
        items = sorted((m for m in self.messages if m['menu_id'] == menu_id),
                       key=lambda m: (not m.get('pinned', False), -m['publish'].timestamp(), -m['id']))
        after = int_param(query, 'after', None)
        if after is not None:
            ids = [m['id'] for m in items]
            items = items[ids.index(after) + 1:] if after in ids else []
        page, more = page_of(items, 0)
        return paged('results', [self.message_json(user, m) for m in page], more)

    def events_page(self, user, menu_id, query):
        # events from 30 days ago on, by date
        since = now() - timedelta(days=30)
        items = sorted((e for e in self.events if e['menu_id'] == menu_id and e['date'] >= since),
                       key=lambda e: (e['date'], e['id']))
        page, more = page_of(items, int_param(query, 'page', 0))
        return paged('results', [self.event_json(user, e) for e in page], more)

    def links_page(self, user, menu_id, query):
        items = sorted((l for l in self.links if l['menu_id'] == menu_id), key=lambda l: (l.get('weight', 0), l['title']))
        page, more = page_of(items, int_param(query, 'page', 0))
        return paged('results', [self.link_json(user, l) for l in page], more)

    def resolve_link(self, user, menu_id, item_id):
        link = self.find(self.links, menu_id, item_id)
        url = link['url']
        for key, value in (('user_id', user['id']), ('username', user.get('username', '')),
                           ('whitelabel_id', user.get('whitelabel_id', ''))):
            url = url.replace('{%s}' % key, str(value))
        return {'url': url}

    def update_flags(self, user, menu_id, item_id, body):
        item = self.find(self.messages + self.events + self.links + self.contacts + self.locations, menu_id, item_id)
        flags = dict(self.item_flags(user, item))
        for key in ('opened', 'marked_as_read', 'marked_as_favourite'):
            if body.get(key) is not None:
                flags[key] = bool(body[key])
        flags['modified'] = now()
        self.flags[(user['id'], item_id)] = flags
        return {'item': {'item_id': item_id, 'flags': self.flags_json(user, item)}}

    # ---- contacts and locations ---------------------------------------------------------------

    @staticmethod
    def contact_json(c):
        return {'id': c['id'], 'menu_id': c['menu_id'], 'modified': iso(c['modified']), 'deleted': iso(c['deleted']),
                'alias': c.get('alias', ''), 'username': c.get('username', ''),
                'thumbnail': files_json(c.get('thumbnail')), 'extras': c.get('extras', {})}

    @staticmethod
    def location_json(l):
        return {'id': l['id'], 'menu_id': l['menu_id'], 'modified': iso(l['modified']), 'deleted': iso(l['deleted']),
                'display_name': l['display_name'], 'extras': l.get('extras', {})}

    @staticmethod
    def definition_json(d):
        return {'id': d['id'], 'modified': iso(d['modified']), 'permissions': d.get('permissions', 0), 'key': d['key'],
                'display_name': d['display_name'], 'options': d.get('options', ''), 'type': d['type'],
                'weight': d.get('weight', 0)}

    @staticmethod
    def by_modified_page(items, menu_id, query):
        """The menu's items, last modified first: from the start (start=-1) or modified before `before`."""
        items = sorted((x for x in items if x['menu_id'] == menu_id), key=lambda x: (-x['modified'].timestamp(), x['id']))
        before = query.get('before')
        if before:
            limit = when(before)
            items = [x for x in items if x['modified'] < limit]
        return page_of(items, 0)

    def contacts_page(self, menu_id, query):
        page, more = self.by_modified_page(self.contacts, menu_id, query)
        return paged('results', [self.contact_json(c) for c in page], more)

    def locations_page(self, menu_id, query):
        page, more = self.by_modified_page(self.locations, menu_id, query)
        return paged('results', [self.location_json(l) for l in page], more)

    # ---- social -------------------------------------------------------------------------------

    def author_json(self, user_id):
        info = self.user_info(user_id) or self.people.get(user_id) or {}
        return {'id': user_id, 'username': info.get('username', ''), 'alias': info.get('alias', ''),
                'picture': info.get('picture', '')}

    def parent_menu(self, parent):
        """The menu a social item belongs to: its menu, its item's menu or its post's."""
        if parent['isa'] == 'menu':
            return parent['id']
        if parent['isa'] == 'item':
            for item in self.messages + self.events + self.links:
                if item['id'] == parent['id']:
                    return item['menu_id']
            raise ApiError(404, NOT_FOUND, 'Item not found')
        return self.parent_menu(self.post(parent['id'])['parent'])

    def check_parent(self, user, isa, parent_id):
        self.check_menu(user, self.parent_menu({'isa': isa, 'id': parent_id}))
        return parent_id

    def post(self, post_id, user=None):
        for p in self.posts:
            if p['id'] == post_id and not p.get('deleted'):
                if user is not None:
                    self.check_menu(user, self.parent_menu(p['parent']))
                return p
        raise ApiError(404, NOT_FOUND, 'Social item not found')

    def replies_of(self, post_id):
        return sorted((p for p in self.posts if p['parent'] == {'isa': 'social', 'id': post_id} and not p.get('deleted')),
                      key=lambda p: (p['created'], p['id']))

    def social_json(self, user, p, with_replies=True):
        replies = self.replies_of(p['id'])
        json_ = {
            'id': p['id'], 'created': iso(p['created']), 'modified': iso(p['modified']), 'deleted': None,
            'isa': 'social', 'message': p['message'], 'user_id': p['user_id'], 'parent': dict(p['parent']),
            'media': [files_json(m) for m in p['media']], 'author': self.author_json(p['user_id']),
            'flags': {'liked': user['id'] in p['likes'], 'marked_as_read': user['id'] in p['read_by']},
            'stats': {'likes': len(p['likes']), 'replies': len(replies), 'read_count': len(p['read_by'])},
        }
        if with_replies:
            json_['replies'] = [self.social_json(user, r, False) for r in replies]
        return json_

    def social_page(self, user, isa, parent_id, query):
        items = sorted((p for p in self.posts if p['parent'] == {'isa': isa, 'id': parent_id} and not p.get('deleted')),
                       key=lambda p: (-p['created'].timestamp(), -p['id']))
        page, more = page_of(items, int_param(query, 'page', 0))
        return paged('results', [self.social_json(user, p) for p in page], more)

    def replies_page(self, user, post_id, query):
        self.post(post_id, user)
        page, more = page_of(self.replies_of(post_id), int_param(query, 'page', 0))
        return paged('results', [self.social_json(user, p, False) for p in page], more)

    def post_of(self, user, isa, parent_id, post_id):
        post = self.post(post_id, user)
        if post['parent'] != {'isa': isa, 'id': parent_id}:
            raise ApiError(404, NOT_FOUND, 'Social item not found')
        return post

    def create_post(self, user, isa, parent_id, content_type, body):
        since = now() - timedelta(minutes=1)
        recent = [p for p in self.posts if p['user_id'] == user['id'] and p['parent'] == {'isa': isa, 'id': parent_id}
                  and p['created'] >= since]
        if len(recent) >= POSTS_PER_MINUTE:
            raise ApiError(429, TOO_MANY_POSTS, 'Too many posts, please wait a moment')
        message, media = '', []
        for name, filename, mime, data in multipart(content_type, body):
            if name == 'message':
                message = data.decode('utf-8')
            elif filename is not None:
                file_hash = uuid.uuid4().hex
                self.uploads[file_hash] = (mime, data)
                media.append({'id': self.new_id(), 'hash': file_hash, 'mimeType': mime, 'filename': filename})
        if not message.strip() and not media:
            raise ApiError(400, NOT_ALLOWED, 'A post needs a message or media')
        created = now()
        post = {'id': self.new_id(), 'parent': {'isa': isa, 'id': parent_id}, 'user_id': user['id'],
                'message': message, 'created': created, 'modified': created, 'media': media,
                'likes': set(), 'read_by': {user['id']}}
        self.posts.append(post)
        return {'item': self.social_json(user, post)}

    def update_post(self, user, post, content_type, body):
        if post['user_id'] != user['id']:
            raise ApiError(403, NOT_ALLOWED, 'Only the author can change a post')
        for name, filename, mime, data in multipart(content_type, body):
            if name == 'message':
                post['message'] = data.decode('utf-8')
            elif filename is not None:
                file_hash = uuid.uuid4().hex
                self.uploads[file_hash] = (mime, data)
                post['media'] = [{'id': self.new_id(), 'hash': file_hash, 'mimeType': mime, 'filename': filename}]
        post['modified'] = now()
        return {'item': self.social_json(user, post)}

    def delete_post(self, user, post):
        if post['user_id'] != user['id']:
            raise ApiError(403, NOT_ALLOWED, 'Only the author can delete a post')
        post['deleted'] = now()
        return {}

    def like(self, user, post_id, liked):
        post = self.post(post_id, user)
        (post['likes'].add if liked else post['likes'].discard)(user['id'])
        return {'item': self.social_json(user, post, post['parent']['isa'] != 'social')}

    def likers(self, user, post_id):
        users = []
        for user_id in sorted(self.post(post_id, user)['likes']):
            author = self.author_json(user_id)
            picture = (self.user_info(user_id) or self.people.get(user_id) or {}).get('thumbnail')
            users.append({'id': user_id, 'alias': author['alias'], 'username': author['username'],
                          'picture': files_json(picture)})
        return {'user-collection': users, 'total': len(users), 'pagingInfo': {'isMoreAvailable': False}}

    def read(self, user, post_id):
        post = self.post(post_id, user)
        post['read_by'].add(user['id'])
        return {'item': self.social_json(user, post, post['parent']['isa'] != 'social')}

    # ---- saved and search ---------------------------------------------------------------------

    def entries(self, user):
        """Every item as a saved/search entry: (model, item, entry json, searchable text)."""
        for model, items in (('message', self.messages), ('event', self.events), ('link', self.links),
                             ('contact', self.contacts), ('location', self.locations)):
            for item in items:
                if item.get('deleted'):
                    continue
                if model == 'contact':
                    title, subtitle = item.get('alias') or item.get('username', ''), item.get('username', '')
                elif model == 'location':
                    title, subtitle = item['display_name'], ''
                elif model == 'link':
                    title, subtitle = item['title'], item['url']
                else:
                    title, subtitle = item['title'], item.get('author', '')
                flags = self.item_flags(user, item)
                entry = {'id': item['id'], 'created': iso(item.get('created')), 'modified': iso(item['modified']),
                         'menu_id': item['menu_id'], 'isa': ISA[model], 'title': title, 'subtitle': subtitle,
                         'parent_title': self.menu_title(item['menu_id']),
                         'thumbnail': files_json(item.get('thumbnail')),
                         'date': iso(item.get('date') or item.get('publish') or item['modified']),
                         'push': item.get('push', False), 'favourite': flags['marked_as_favourite']}
                text = ' '.join([title, subtitle, item.get('content', '')] + [str(v) for v in item.get('extras', {}).values()])
                yield model, item, entry, text, flags

    def select(self, user, whitelabel_id, query, favourites_only):
        self.check_workspace(user, whitelabel_id)
        shown = self.workspace_menus(whitelabel_id, True)
        words = (query.get('query') or '').lower().split()
        models = csv_param(query, 'models')
        menus = [int(m) for m in csv_param(query, 'menus')]
        found = []
        for model, item, entry, text, flags in self.entries(user):
            if models and model not in models or menus and item['menu_id'] not in menus:
                continue
            if shown is not None and item['menu_id'] not in shown:
                continue
            if favourites_only and not flags['marked_as_favourite']:
                continue
            if all(w in text.lower() for w in words):
                found.append((flags['modified'] if favourites_only else item['modified'], entry))
        found.sort(key=lambda f: (-f[0].timestamp(), f[1]['id']))
        page, more = page_of([entry for _, entry in found], int_param(query, 'page', 0))
        return paged('results', page, more)

    def binary(self, file_hash):
        """(mime type, bytes) of a file uploaded with a social post, or None."""
        return self.uploads.get(file_hash)


def routes(content):
    """(method, path pattern, handler(user, groups, query, body, content type)) of the content API."""
    c = content

    def json_body(body):
        return json.loads(body or b'{}')

    def menu(u, g):
        return c.check_menu(u, int(g[0]))

    def parent(u, g):
        return c.check_parent(u, g[0], int(g[1]))

    def definitions(u, g, items):
        c.check_workspace(u, int(g[0]))
        return paged('definitions', [c.definition_json(d) for d in items], False)

    return [
        ('GET', r'menu/(\d+)/messages', lambda u, g, q, b, t: c.messages_page(u, menu(u, g), q)),
        ('GET', r'menu/(\d+)/messages/(\d+)', lambda u, g, q, b, t: {'item': c.message_json(u, c.find(c.messages, menu(u, g), int(g[1])))}),
        ('GET', r'menu/(\d+)/events', lambda u, g, q, b, t: c.events_page(u, menu(u, g), q)),
        ('GET', r'menu/(\d+)/events/(\d+)', lambda u, g, q, b, t: {'item': c.event_json(u, c.find(c.events, menu(u, g), int(g[1])))}),
        ('GET', r'menu/(\d+)/links', lambda u, g, q, b, t: c.links_page(u, menu(u, g), q)),
        ('GET', r'menu/(\d+)/links/(\d+)', lambda u, g, q, b, t: {'item': c.link_json(u, c.find(c.links, menu(u, g), int(g[1])))}),
        ('GET', r'menu/(\d+)/links/(\d+)/resolve', lambda u, g, q, b, t: c.resolve_link(u, menu(u, g), int(g[1]))),
        ('PUT', r'menu/(\d+)/item/(\d+)/flags', lambda u, g, q, b, t: c.update_flags(u, menu(u, g), int(g[1]), json_body(b))),
        ('GET', r'menu/(\d+)/contacts', lambda u, g, q, b, t: c.contacts_page(menu(u, g), q)),
        ('GET', r'menu/(\d+)/contacts/(\d+)', lambda u, g, q, b, t: {'contact': c.contact_json(c.find(c.contacts, menu(u, g), int(g[1])))}),
        ('GET', r'whitelabel/(\d+)/contacts/definitions', lambda u, g, q, b, t: definitions(u, g, c.contact_definitions)),
        ('GET', r'menu/(\d+)/locations', lambda u, g, q, b, t: c.locations_page(menu(u, g), q)),
        ('GET', r'menu/(\d+)/locations/(\d+)', lambda u, g, q, b, t: {'location': c.location_json(c.find(c.locations, menu(u, g), int(g[1])))}),
        ('GET', r'whitelabel/(\d+)/locations/definitions', lambda u, g, q, b, t: definitions(u, g, c.location_definitions)),
        ('GET', r'(menu|item)/(\d+)/social', lambda u, g, q, b, t: c.social_page(u, g[0], parent(u, g), q)),
        ('POST', r'(menu|item)/(\d+)/social', lambda u, g, q, b, t: c.create_post(u, g[0], parent(u, g), t, b)),
        ('GET', r'(menu|item)/(\d+)/social/(\d+)', lambda u, g, q, b, t: {'item': c.social_json(u, c.post_of(u, g[0], int(g[1]), int(g[2])))}),
        ('PUT', r'(menu|item)/(\d+)/social/(\d+)', lambda u, g, q, b, t: c.update_post(u, c.post_of(u, g[0], int(g[1]), int(g[2])), t, b)),
        ('DELETE', r'(menu|item)/(\d+)/social/(\d+)', lambda u, g, q, b, t: c.delete_post(u, c.post_of(u, g[0], int(g[1]), int(g[2])))),
        ('GET', r'social/(\d+)/social', lambda u, g, q, b, t: c.replies_page(u, int(g[0]), q)),
        ('POST', r'social/(\d+)/social', lambda u, g, q, b, t: c.create_post(u, 'social', c.post(int(g[0]), u)['id'], t, b)),
        ('DELETE', r'social/(\d+)/social/(\d+)', lambda u, g, q, b, t: c.delete_post(u, c.post_of(u, 'social', int(g[0]), int(g[1])))),
        ('POST', r'social/(\d+)/like', lambda u, g, q, b, t: c.like(u, int(g[0]), True)),
        ('DELETE', r'social/(\d+)/like', lambda u, g, q, b, t: c.like(u, int(g[0]), False)),
        ('GET', r'social/(\d+)/likes', lambda u, g, q, b, t: c.likers(u, int(g[0]))),
        ('PUT', r'social/(\d+)/read', lambda u, g, q, b, t: c.read(u, int(g[0]))),
        ('GET', r'whitelabel/(\d+)/favourites', lambda u, g, q, b, t: c.select(u, int(g[0]), q, True)),
        ('GET', r'whitelabel/(\d+)/search', lambda u, g, q, b, t: c.select(u, int(g[0]), q, False)),
    ]


def register(server):
    """Adds the content routes with server.add_route(method, pattern, handler) and returns the
    content; the server sets its menu_title and user_info. The menus of a workspace come from the
    server's menus and workspaces, when it has them."""
    content = Content()
    menus, workspaces = getattr(server, 'menus', None), getattr(server, 'workspaces', None)
    if menus is not None and workspaces is not None:
        def workspace_menus(whitelabel_id, shown_only):
            return {m['id'] for name, ws in workspaces.items() if ws['id'] == whitelabel_id
                    for m in menus.get(name, []) if not (shown_only and m.get('hidden'))}
        content.workspace_menus = workspace_menus
    for method, pattern, handler in routes(content):
        server.add_route(method, pattern, handler)
    return content
