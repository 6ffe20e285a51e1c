#!/usr/bin/env python3
"""Stand-in for the app's remote config server.

Serves the JSON file given on the command line, for every GET path, on 127.0.0.1 at the port of
the app's config_url (47180) or the port given second:
    python3 stubs/config_server.py stubs/config.json [port]
The file is read on each request, so edits show at once. Ctrl-C or SIGTERM stops it cleanly.
"""
import signal
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer


class ConfigHandler(BaseHTTPRequestHandler):
    def do_GET(self):
        with open(sys.argv[1], 'rb') as f:
            body = f.read()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    if len(sys.argv) < 2:
        sys.exit('usage: config_server.py CONFIG.json [PORT]')
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 47180
    server = HTTPServer(('127.0.0.1', port), ConfigHandler)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    print('serving %s on http://127.0.0.1:%d/' % (sys.argv[1], port), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == '__main__':
    main()
