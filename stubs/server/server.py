#!/usr/bin/env python3
"""Stand-in server for the app's backend API (the workspace app's REST + JSON API).

It listens on 127.0.0.1 and answers from the data folder beside it (data/): workspaces (subdomain
information and styling), users with passwords, menus and the service status. Every answer is
computed from those files and from what clients changed since the start (sessions, profiles,
pictures, notification settings), which is kept in memory. No answer is canned.

    python3 stubs/server/server.py [--port 8765] [--data DIR]

Demo accounts: workspace "demo": anna / demo1234, bob / bob12345, dirk / dirk1234 (whose flags
the timeline, saved and search tests change); workspace "harbour": carla / row4ever. Any other
workspace name gives the API's "not found" error (-4008).

Conventions (as the app reads them)
    JSON bodies; dates "yyyy-MM-dd'T'HH:mm:ssZ" (e.g. 2024-05-01T10:00:00+0000).
    Errors: HTTP 4xx/5xx with {"error": {"code": n, "message": s}}: -4003 wrong credentials,
    -4005 invalid session, -4006 not allowed, -4008 not found, -4018 session expired.
    Lists: {"results": [...], "pagingInfo": {"isMoreAvailable": bool}}, pages of 10 from page=0.
    Headers: X-ICP-Client (the app, logged), Session-Token (after login), Authorization
    "Basic base64(<workspace>:<app id>)" for the styling zip and images before a login.

Endpoints (S: needs a valid Session-Token)
    GET    whitelabel/subdomain/{name}          -> {"whitelabel": {displayName, stringId, url, lang, linkAndroid,
                                                   linkIos, linkWp8, isSingleAppAllowed, registrationMethod,
                                                   registrationUrl, supportAddress, supportName}}
    GET    whitelabel/{name}/styling            Basic auth -> application/zip, built now: styling.json
                                                   ({colors, colorArrays, styles, fonts}) and Fonts/*.ttf
    POST   session    {username, password, whitelabel}
                                                -> {"session": {sessionToken, expiryDate, whitelabelId, userId, user}}
    DELETE session                              S  -> {}
    PUT    session/notifications {platform, token, enabled}  S -> {}
    GET    session/notifications                S  -> {"notifications": the settings stored for the user, or null}
    GET    menu                                 S  -> {"results": [menus of the workspace], "pagingInfo"}
    GET    user/{id}                            S  -> {"user": {...}}
    PUT    user/{id}  {alias?, <extra>: value|null, ...}     S (own user) -> {"user": {...}}
    PUT    user/{id}/password {old_password, password}       S (own user) -> {"user": {...}}
    POST   user/{id}/picture  multipart part "picture"       S (own user) -> {"thumbnail": {...}}
    DELETE user/{id}/picture                    S (own user) -> {}
    GET    status                               -> {"message": {severity, message, blocking, link?}}
                                                   (during a blocking maintenance window of data/status.json
                                                   every other request fails with HTTP 503)
    GET    whitelabel/{wlId}/timeline?page=n    S  -> {"results": [entries], "pagingInfo"}
    GET    whitelabel/{wlId}/timeline/unread?page=n  S -> the same, unread entries only
    PUT    whitelabel/{wlId}/timeline/read      S  -> {} (marks every entry read)
    GET    whitelabel/{wlId}/unread/count       S  -> {"count": n}
    GET    whitelabel/{wlId}/menu/{menuId}/graphic/{hash}/binary   S or Basic -> image/png
    GET    whitelabel/{wlId}/file/{path}/binary S or Basic -> image/png (the workspace's images)
    GET    attachment/{hash}/binary[?variant[]=..&size=WxH]        S or Basic -> the file
    GET    forgot-password, register/{name}[/form]  -> small HTML pages

Content module hook
    If content.py lies beside this file, the server imports it and calls content.register(server)
    once at start. The module adds its routes with
        server.add_route(method, pattern, handler)
    pattern: a regular expression matched against the whole path (no leading "/", no query);
    handler(user, groups, query, body, content_type) is called for requests with a valid session:
    user is the session's user (dict: id, username, alias, whitelabel_id, picture, thumbnail),
    groups the pattern's groups, query a dict of the query's first values, body the raw bytes.
    It returns a dict (sent as JSON with 200) or (status, mime type, bytes), or raises an exception
    with .status, .code and .message (sent as the API's error).
    The object register() returns, if any, gets menu_title(menu_id) and user_info(user_id) from the
    server, and is asked for binary(hash) (uploaded files) and, for the timeline, for its messages
    and events (lists of dicts with id, menu_id, title, author, modified, publish, date, thumbnail,
    feature, push) with item_flags(user, item) and update_flags(user, menu_id, item_id, body).
"""

import argparse
import base64
import hashlib
import importlib
import io
import json
import os
import re
import struct
import sys
import threading
import uuid
import zipfile
import zlib
from datetime import datetime, timedelta, timezone
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PAGE_SIZE = 10
SESSION_HOURS = 12

WRONG_CREDENTIALS = -4003
INVALID_SESSION = -4005
NOT_ALLOWED = -4006
NOT_FOUND = -4008
SESSION_EXPIRED = -4018
UNAVAILABLE = -1


class ApiError(Exception):
    """An error answer: HTTP status and the API's {"error": {"code", "message"}}."""

    def __init__(self, status, code, message):
        super().__init__(message)
        self.status = status
        self.code = code
        self.message = message


def parse_date(value):
    return datetime.strptime(value, '%Y-%m-%dT%H:%M:%S%z') if value else None


def iso(dt):
    return None if dt is None else dt.astimezone(timezone.utc).strftime('%Y-%m-%dT%H:%M:%S+0000')


def now():
    return datetime.now(timezone.utc).replace(microsecond=0)


def page_of(items, page):
    """(items of page number `page`, whether more pages follow); pages count from 0."""
    start = max(page, 0) * PAGE_SIZE
    return items[start:start + PAGE_SIZE], len(items) > start + PAGE_SIZE


def png(hex_color, width=64, height=64):
    """A PNG image of one colour ("#RRGGBB")."""
    rgb = bytes.fromhex(hex_color.lstrip('#')[-6:])
    raw = b''.join(b'\x00' + rgb * width for _ in range(height))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def pdf(title):
    """A one-page PDF showing `title`."""
    text = title.replace('\\', '').replace('(', '').replace(')', '')
    stream = ('BT /F1 18 Tf 72 720 Td (%s) Tj ET' % text).encode('latin-1', 'replace')
    objects = [b'<< /Type /Catalog /Pages 2 0 R >>', b'<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
               b'<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R '
               b'/Resources << /Font << /F1 5 0 R >> >> >>',
               b'<< /Length %d >>\nstream\n' % len(stream) + stream + b'\nendstream',
               b'<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out, offsets = b'%PDF-1.4\n', []
    for number, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += b'%d 0 obj\n' % number + body + b'\nendobj\n'
    xref = len(out)
    out += b'xref\n0 %d\n0000000000 65535 f \n' % (len(objects) + 1)
    out += b''.join(b'%010d 00000 n \n' % o for o in offsets)
    return out + b'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objects) + 1, xref)


def multipart(content_type, body):
    """The parts of a multipart/form-data body as [(name, filename, content type, bytes)]."""
    message = BytesParser(policy=HTTP).parsebytes(b'Content-Type: ' + content_type.encode() + b'\r\n\r\n' + body)
    return [(part.get_param('name', header='content-disposition'), part.get_filename(),
             part.get_content_type(), part.get_payload(decode=True) or b'') for part in message.iter_parts()]


class Api:
    """The API's state: the data files and what clients changed since the start."""

    def __init__(self, data_dir, port=8765):
        self.data_dir = data_dir
        self.port = port

        def load(name):
            with open(os.path.join(data_dir, name), encoding='utf-8') as f:
                return json.load(f)

        self.workspaces = load('workspaces.json')
        self.menus = load('menus.json')
        self.users = {u['id']: u for u in load('users.json')}
        self.status = load('status.json')
        self.sessions = {}        # token -> {user_id, expiry}
        self.notifications = {}   # user id -> {platform, token, enabled}
        self.uploads = {}         # hash -> (mime type, bytes)
        self.lock = threading.Lock()
        self.routes = []          # (method, compiled pattern, handler, needs session)
        self.content = None
        self._add_own_routes()

    # ---- routing -----------------------------------------------------------------------------

    def add_route(self, method, pattern, handler):
        """Adds a route whose handler(user, groups, query, body, content type) needs a session."""
        self.routes.append((method, re.compile(pattern), handler, True))

    def _route(self, method, pattern, handler):
        """Adds a route whose handler(request) checks what it needs itself."""
        self.routes.append((method, re.compile(pattern), handler, False))

    def _add_own_routes(self):
        r = self._route
        r('GET', r'whitelabel/subdomain/([^/]+)', lambda q: {'whitelabel': self.whitelabel_json(self.workspace(q.groups[0]))})
        r('GET', r'whitelabel/([^/]+)/styling', self.styling_zip)
        r('POST', r'session', self.login)
        r('DELETE', r'session', self.logout)
        r('PUT', r'session/notifications', self.put_notifications)
        r('GET', r'session/notifications', lambda q: {'notifications': self.notifications.get(self.session_of(q)[1]['user_id'])})
        r('GET', r'menu', lambda q: self.menu_list(q.user()))
        r('GET', r'user/(\d+)', lambda q: {'user': self.user_json(self.user_of(q, False))})
        r('PUT', r'user/(\d+)', self.put_user)
        r('PUT', r'user/(\d+)/password', self.put_password)
        r('POST', r'user/(\d+)/picture', self.post_picture)
        r('DELETE', r'user/(\d+)/picture', self.delete_picture)
        r('GET', r'status', lambda q: {'message': self.status_json()})
        r('GET', r'whitelabel/(\d+)/timeline', lambda q: self.timeline(q, False))
        r('GET', r'whitelabel/(\d+)/timeline/unread', lambda q: self.timeline(q, True))
        r('PUT', r'whitelabel/(\d+)/timeline/read', self.timeline_read)
        r('GET', r'whitelabel/(\d+)/unread/count', lambda q: {'count': len(self.timeline_entries(q.user(), True))})
        r('GET', r'whitelabel/(\d+)/menu/(\d+)/graphic/([^/]+)/binary', self.menu_graphic)
        r('GET', r'whitelabel/(\d+)/file/(.+)/binary', self.whitelabel_file)
        r('GET', r'attachment/([^/]+)/binary', self.attachment)
        r('GET', r'forgot-password', lambda q: self.html('Forgot your password?', '<p>Ask the support of your '
                                                          'workspace for a new password.</p>'))
        r('GET', r'register/([^/]+)', lambda q: self.html('Join ' + self.workspace(q.groups[0])['displayName'],
                                                          '<p><a href="%s/form">Request an account</a></p>'
                                                          % q.groups[0]))
        r('GET', r'register/([^/]+)/form', lambda q: self.html('Request an account', '<form><input name="email">'
                                                               '<button>Send</button></form>'))

    def dispatch(self, request):
        """(status, mime type, bytes) of a request."""
        status = self.status_json()
        if status.get('blocking') and request.path != 'status':
            raise ApiError(503, UNAVAILABLE, status.get('message', 'Service unavailable'))
        for method, pattern, handler, is_content in self.routes:
            match = pattern.fullmatch(request.path)
            if match and method == request.method:
                request.groups = match.groups()
                with self.lock:
                    if is_content:
                        result = handler(self.content_user(request.user()), request.groups, request.query,
                                         request.body, request.headers.get('Content-Type', ''))
                    else:
                        result = handler(request)
                if isinstance(result, tuple):
                    return result
                return 200, 'application/json', json.dumps(result).encode()
        raise ApiError(404, NOT_FOUND, 'No such endpoint: %s %s' % (request.method, request.path))

    # ---- workspaces and styling --------------------------------------------------------------

    def workspace(self, name):
        ws = self.workspaces.get(name.lower())
        if ws is None:
            raise ApiError(404, NOT_FOUND, 'Workspace "%s" not found' % name)
        return ws

    def workspace_by_id(self, wl_id):
        for name, ws in self.workspaces.items():
            if ws['id'] == wl_id:
                return name, ws
        raise ApiError(404, NOT_FOUND, 'Workspace %s not found' % wl_id)

    def whitelabel_json(self, ws):
        name = next(n for n, w in self.workspaces.items() if w is ws)
        info = {k: ws.get(k, '') for k in ('displayName', 'url', 'lang', 'linkAndroid', 'linkIos', 'linkWp8',
                                           'registrationMethod', 'supportAddress', 'supportName')}
        info.update(stringId=name, isSingleAppAllowed=ws.get('isSingleAppAllowed', False),
                    registrationUrl='http://127.0.0.1:%d/register/%s' % (self.port, name)
                    if ws.get('registrationMethod') == 'URL' else '')
        return info

    def check_basic(self, request, name):
        """The Basic credentials must name the workspace and an app: base64("<workspace>:<app id>")."""
        auth = request.headers.get('Authorization', '')
        try:
            workspace, app_id = base64.b64decode(auth[len('Basic '):]).decode().split(':', 1)
        except ValueError:
            workspace, app_id = '', ''
        if not auth.startswith('Basic ') or workspace.lower() != name.lower() or not app_id:
            raise ApiError(401, WRONG_CREDENTIALS, 'Missing or wrong workspace credentials')

    @staticmethod
    def resolve_colors(styling):
        return dict(styling.get('colors', {}))

    def styling_zip(self, request):
        name = request.groups[0]
        ws = self.workspace(name)
        self.check_basic(request, name)
        styling = ws['styling']
        colors = self.resolve_colors(styling)

        def color(value):
            return colors.get(value, value)

        styles = []
        for style_id, style in styling.get('styles', {}).items():
            entry = {'id': style_id}
            for key, value in style.items():
                entry[key] = color(value) if key.endswith('Hex') else value
            styles.append(entry)
        kit = {
            'colors': [{'id': k, 'hex': v} for k, v in colors.items()],
            'colorArrays': [{'id': k, 'hexColors': ','.join(color(c) for c in v)}
                            for k, v in styling.get('colorArrays', {}).items()],
            'styles': styles,
            'fonts': [{'id': k, 'filename': v} for k, v in styling.get('fonts', {}).items()],
        }
        out = io.BytesIO()
        with zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED) as z:
            z.writestr('styling.json', json.dumps(kit, indent=1))
            for filename in sorted(set(styling.get('fonts', {}).values())):
                z.write(os.path.join(self.data_dir, 'fonts', filename), 'Fonts/' + filename)
        return 200, 'application/zip', out.getvalue()

    # ---- sessions and users ------------------------------------------------------------------

    def login(self, request):
        body = request.json()
        username, password = body.get('username') or '', body.get('password') or ''
        name = body.get('whitelabel') or ''
        ws = self.workspace(name)
        user = next((u for u in self.users.values()
                     if u['workspace'] == name.lower() and u['username'].lower() == username.lower()), None)
        if user is None or user['passwordSha256'] != hashlib.sha256((user['salt'] + password).encode()).hexdigest():
            raise ApiError(401, WRONG_CREDENTIALS, 'Wrong username or password')
        if user.get('locked'):
            raise ApiError(403, NOT_ALLOWED, 'This account is locked')
        token = uuid.uuid4().hex
        expiry = now() + timedelta(hours=SESSION_HOURS)
        self.sessions[token] = {'user_id': user['id'], 'expiry': expiry}
        return {'session': {'sessionToken': token, 'expiryDate': iso(expiry), 'whitelabelId': ws['id'],
                            'userId': user['id'], 'user': self.user_json(user)}}

    def session_of(self, request):
        token = request.headers.get('Session-Token')
        session = self.sessions.get(token) if token else None
        if session is None:
            raise ApiError(401, INVALID_SESSION, 'Invalid session')
        if session['expiry'] <= now():
            del self.sessions[token]
            raise ApiError(401, SESSION_EXPIRED, 'Session expired')
        return token, session

    def logout(self, request):
        token, _ = self.session_of(request)
        del self.sessions[token]
        return {}

    def put_notifications(self, request):
        _, session = self.session_of(request)
        body = request.json()
        self.notifications[session['user_id']] = {'platform': body.get('platform'), 'token': body.get('token'),
                                                  'enabled': bool(body.get('enabled'))}
        return {}

    def content_user(self, user):
        """The session's user as the content module gets it."""
        return {'id': user['id'], 'username': user['username'], 'alias': user['alias'],
                'whitelabel_id': self.workspaces[user['workspace']]['id'],
                'picture': self.picture_url(user), 'thumbnail': self.files_json(user.get('thumbnail'))}

    def user_of(self, request, own):
        """The user of the path; with `own` it must be the session's user."""
        _, session = self.session_of(request)
        me = self.users[session['user_id']]
        user = self.users.get(int(request.groups[0]))
        if user is None or user['workspace'] != me['workspace']:
            raise ApiError(404, NOT_FOUND, 'User not found')
        if own and user is not me:
            raise ApiError(403, NOT_ALLOWED, 'Only your own profile can be changed')
        return user

    @staticmethod
    def files_json(file):
        if not file:
            return None
        return {'id': file.get('id'), 'hash': file['hash'], 'mimeType': file.get('mimeType'),
                'filename': file.get('filename')}

    def picture_url(self, user):
        thumb = user.get('thumbnail')
        return 'http://127.0.0.1:%d/attachment/%s/binary' % (self.port, thumb['hash']) if thumb else ''

    def user_json(self, user):
        return {'id': user['id'], 'created': user['created'], 'modified': user['modified'],
                'username': user['username'], 'alias': user['alias'],
                'lastImportantChange': user.get('lastImportantChange', ''), 'permissions': user['permissions'],
                'locked': user.get('locked', False), 'profileThumbnail': self.files_json(user.get('thumbnail')),
                'extras': user.get('extras', {})}

    def changed(self, user):
        user['modified'] = iso(now())

    def put_user(self, request):
        user = self.user_of(request, True)
        for key, value in request.json().items():
            if key == 'alias':
                if 'edit-user-alias-self' not in user['permissions']:
                    raise ApiError(403, NOT_ALLOWED, 'The alias cannot be changed')
                user['alias'] = value or ''
            elif value is None:
                user['extras'].pop(key, None)
            else:
                user['extras'][key] = str(value)
        self.changed(user)
        return {'user': self.user_json(user)}

    def put_password(self, request):
        user = self.user_of(request, True)
        body = request.json()
        old, new = body.get('old_password') or '', body.get('password') or ''
        if user['passwordSha256'] != hashlib.sha256((user['salt'] + old).encode()).hexdigest():
            raise ApiError(403, WRONG_CREDENTIALS, 'The current password is wrong')
        if len(new) < 8:
            raise ApiError(400, NOT_ALLOWED, 'The new password is too short')
        user['salt'] = uuid.uuid4().hex[:4]
        user['passwordSha256'] = hashlib.sha256((user['salt'] + new).encode()).hexdigest()
        user['lastImportantChange'] = iso(now())
        self.changed(user)
        return {'user': self.user_json(user)}

    def post_picture(self, request):
        user = self.user_of(request, True)
        if 'edit-user-profile-picture-self' not in user['permissions']:
            raise ApiError(403, NOT_ALLOWED, 'The picture cannot be changed')
        parts = [p for p in multipart(request.headers.get('Content-Type', ''), request.body) if p[0] == 'picture']
        if not parts or not parts[0][3]:
            raise ApiError(400, NOT_ALLOWED, 'No picture sent')
        _, filename, mime, data = parts[0]
        file_hash = uuid.uuid4().hex
        self.uploads[file_hash] = (mime, data)
        user['thumbnail'] = {'id': 5000 + len(self.uploads), 'hash': file_hash, 'mimeType': mime,
                             'filename': filename or 'picture'}
        self.changed(user)
        return {'thumbnail': self.files_json(user['thumbnail'])}

    def delete_picture(self, request):
        user = self.user_of(request, True)
        user['thumbnail'] = None
        self.changed(user)
        return {}

    # ---- menus -------------------------------------------------------------------------------

    def menu_list(self, user):
        ws = self.workspaces[user['workspace']]
        created = parse_date(user['created'])
        results = []
        for m in self.menus.get(user['workspace'], []):
            graphics = {key: {'id': m['id'] * 10 + i, 'hash': 'menu-%d-%s.png' % (m['id'], key),
                              'mimeType': 'image/png', 'filename': '%s.png' % key}
                        for i, key in enumerate(sorted(m.get('graphics', {})))}
            results.append({'id': m['id'], 'parentId': m['parentId'] or None, 'stringId': m['stringId'],
                            'created': iso(created), 'modified': iso(created), 'lastReset': iso(created),
                            'description': m.get('description', ''), 'displayName': m['displayName'],
                            'displayNameLong': m.get('displayNameLong', m['displayName']),
                            'hidden': m.get('hidden', False), 'type': m['type'], 'layout': m['layout'],
                            'weight': m['weight'], 'groupBy': m.get('groupBy', ''), 'graphics': graphics,
                            'whitelabelId': ws['id']})
        return {'results': results, 'pagingInfo': {'isMoreAvailable': False}}

    def menu_title(self, menu_id):
        for menus in self.menus.values():
            for m in menus:
                if m['id'] == menu_id:
                    return m['displayName']
        return ''

    # ---- binaries ----------------------------------------------------------------------------

    def image_access(self, request, wl_id):
        """Images need a session of the workspace or its Basic credentials."""
        name, ws = self.workspace_by_id(wl_id)
        if request.headers.get('Session-Token'):
            _, session = self.session_of(request)
            if self.users[session['user_id']]['workspace'] != name:
                raise ApiError(403, NOT_ALLOWED, 'Not your workspace')
        else:
            self.check_basic(request, name)
        return name, ws

    @staticmethod
    def size_of(request, default=64):
        m = re.fullmatch(r'(\d+)x(\d+)', request.query.get('size', ''))
        w, h = (int(m.group(1)), int(m.group(2))) if m else (default, default)
        return min(w, 512) or 1, min(h, 512) or 1

    def menu_graphic(self, request):
        name, _ = self.image_access(request, int(request.groups[0]))
        menu_id, file_hash = int(request.groups[1]), request.groups[2]
        for m in self.menus.get(name, []):
            for key, color in m.get('graphics', {}).items():
                if m['id'] == menu_id and file_hash == 'menu-%d-%s.png' % (m['id'], key):
                    return 200, 'image/png', png(color, *self.size_of(request))
        raise ApiError(404, NOT_FOUND, 'Graphic not found')

    def whitelabel_file(self, request):
        _, ws = self.image_access(request, int(request.groups[0]))
        styling = ws['styling']
        color = styling.get('files', {}).get(unquote(request.groups[1]))
        if color is None:
            raise ApiError(404, NOT_FOUND, 'File not found')
        return 200, 'image/png', png(self.resolve_colors(styling).get(color, color), *self.size_of(request))

    def attachment(self, request):
        if request.headers.get('Session-Token'):
            self.session_of(request)
        file_hash = request.groups[0]
        upload = self.uploads.get(file_hash) or (self.content.binary(file_hash)
                                                 if hasattr(self.content, 'binary') else None)
        if upload:
            return 200, upload[0], upload[1]
        path = os.path.join(self.data_dir, 'files', os.path.basename(file_hash))
        if os.path.isfile(path):
            with open(path, 'rb') as f:
                return 200, 'application/octet-stream', f.read()
        # Files of the data without bytes are drawn: images in a colour taken from their hash.
        if file_hash.endswith(('.png', '.jpg', '.jpeg')):
            return 200, 'image/png', png('#' + hashlib.md5(file_hash.encode()).hexdigest()[:6], *self.size_of(request, 256))
        if file_hash.endswith('.pdf'):
            return 200, 'application/pdf', pdf(file_hash)
        raise ApiError(404, NOT_FOUND, 'Attachment not found')

    # ---- status, timeline --------------------------------------------------------------------

    def status_json(self):
        moment = now()
        for window in self.status.get('maintenance', []):
            if parse_date(window['from']) <= moment < parse_date(window['to']):
                return {k: window[k] for k in ('severity', 'message', 'blocking', 'link') if k in window}
        return self.status['normal']

    def timeline_entries(self, user, unread_only):
        """Messages and events of the user's workspace, newest first, with the user's read flags."""
        content = self.content
        if content is None or not hasattr(content, 'messages'):
            return []
        menu_ids = {m['id'] for m in self.menus.get(user['workspace'], []) if not m.get('hidden')}
        cuser = self.content_user(user)
        entries = []
        for isa, items in (('message', content.messages), ('calendar', content.events)):
            for item in items:
                if item['menu_id'] not in menu_ids:
                    continue
                read = content.item_flags(cuser, item).get('marked_as_read', False)
                if unread_only and read:
                    continue
                date = item.get('date') or item.get('publish') or item['modified']
                entries.append({'id': item['id'], 'created': iso(item.get('created')), 'modified': iso(item['modified']),
                                'menuId': item['menu_id'], 'isa': isa, 'title': item['title'],
                                'subtitle': item.get('author', ''), 'parentTitle': self.menu_title(item['menu_id']),
                                'author': item.get('author', ''), 'thumbnail': self.files_json(item.get('thumbnail')),
                                'feature': self.files_json(item.get('feature')), 'date': iso(date),
                                'markedAsRead': read, 'push': item.get('push', False),
                                '_sort': item.get('publish') or item['modified']})
        entries.sort(key=lambda e: (e['_sort'], e['id']), reverse=True)
        for e in entries:
            del e['_sort']
        return entries

    def check_workspace(self, request):
        _, session = self.session_of(request)
        user = self.users[session['user_id']]
        if self.workspaces[user['workspace']]['id'] != int(request.groups[0]):
            raise ApiError(403, NOT_ALLOWED, 'Not your workspace')
        return user

    def timeline(self, request, unread_only):
        user = self.check_workspace(request)
        try:
            page = int(request.query.get('page', 0))
        except ValueError:
            page = 0
        items, more = page_of(self.timeline_entries(user, unread_only), page)
        return {'results': items, 'pagingInfo': {'isMoreAvailable': more}}

    def timeline_read(self, request):
        user = self.check_workspace(request)
        for entry in self.timeline_entries(user, True):
            self.content.update_flags(self.content_user(user), entry['menuId'], entry['id'], {'marked_as_read': True})
        return {}

    @staticmethod
    def html(title, body):
        page = '<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head><body><h1>%s</h1>%s</body></html>'
        return 200, 'text/html; charset=utf-8', (page % (title, title, body)).encode()

    # ---- content module ----------------------------------------------------------------------

    def load_content(self):
        """Imports content.py beside this file, if present, and lets it add its routes."""
        if not os.path.isfile(os.path.join(HERE, 'content.py')):
            return
        sys.path.insert(0, HERE)
        module = importlib.import_module('content')
        self.content = module.register(self)
        if self.content is not None:
            self.content.menu_title = self.menu_title
            self.content.user_info = lambda user_id: (self.content_user(self.users[user_id])
                                                      if user_id in self.users else None)


class Request:
    """One request: method, path (no leading "/"), query, headers and body."""

    def __init__(self, api, method, target, headers, body):
        url = urlsplit(target)
        self.api = api
        self.method = method
        self.path = url.path.strip('/')
        self.query = {k: v[0] for k, v in parse_qs(url.query).items()}
        self.headers = headers
        self.body = body
        self.groups = ()

    def json(self):
        try:
            return json.loads(self.body or b'{}')
        except ValueError:
            raise ApiError(400, NOT_ALLOWED, 'The body is not JSON')

    def user(self):
        """The session's user; fails with -4005 / -4018 without a valid session."""
        _, session = self.api.session_of(self)
        return self.api.users[session['user_id']]


def make_handler(api):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = 'HTTP/1.1'

        def handle_any(self):
            length = int(self.headers.get('Content-Length') or 0)
            body = self.rfile.read(length) if length else b''
            request = Request(api, self.command, self.path, self.headers, body)
            try:
                status, mime, data = api.dispatch(request)
            except Exception as e:  # errors of the API and of the content module
                if not hasattr(e, 'code') or not hasattr(e, 'status'):
                    self.log_error('Failed: %r', e)
                    e = ApiError(500, -1, 'Internal error')
                status, mime = e.status, 'application/json'
                data = json.dumps({'error': {'code': e.code, 'message': e.message}}).encode()
            self.send_response(status)
            self.send_header('Content-Type', mime)
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            if self.command != 'HEAD':
                self.wfile.write(data)

        do_GET = do_POST = do_PUT = do_DELETE = do_HEAD = handle_any

        def log_message(self, fmt, *args):
            sys.stderr.write('%s [%s] %s\n' % (self.headers.get('X-ICP-Client', '-') if self.headers else '-',
                                               self.log_date_time_string(), fmt % args))

    return Handler


def main():
    parser = argparse.ArgumentParser(description='Stand-in for the app\'s backend API.')
    parser.add_argument('--port', type=int, default=8765)
    parser.add_argument('--data', default=os.path.join(HERE, 'data'))
    args = parser.parse_args()
    api = Api(args.data, args.port)
    api.load_content()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), make_handler(api))
    print('Stand-in API on http://127.0.0.1:%d/ (data: %s%s)' % (
        args.port, args.data, ', with content' if api.content is not None else ''), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
