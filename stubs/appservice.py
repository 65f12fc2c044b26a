# Stand-in for the app service (a server): serves the folder given as its argument over HTTPS on
# 127.0.0.1 port 443, with the certificate that the build makes for appservice.example.
import functools
import http.server
import ssl
import sys

server = http.server.ThreadingHTTPServer(("127.0.0.1", 443),
        functools.partial(http.server.SimpleHTTPRequestHandler, directory=sys.argv[1]))
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain("target/appservice/cert.pem", "target/appservice/key.pem")
server.socket = context.wrap_socket(server.socket, server_side=True)
server.serve_forever()
